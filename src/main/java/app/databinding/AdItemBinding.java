/*
 * Wraps an ad_item view tree, finding its container and close views by id once, in the
 * constructor. inflate builds the tree, adds it to a parent only on request, then wraps it. No
 * variables or observed fields exist, so every binding hook is a no-op.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the flow-step ad page (layout ad_item): the ad container and its close view. */
public class AdItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView closeView;

    protected AdItemBinding(@NonNull View root) {
        super((Object) null, root, 0);
        this.container = root.findViewById(R.id.ad_item_container);
        this.closeView = root.findViewById(R.id.ad_item_close);
    }

    @NonNull
    public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout params; attaching is left to the next
        // line.
        View root = inflater.inflate(R.layout.ad_item, parent, false);
        // With a null parent the flag is ignored and the view stays detached.
        if (attachToParent && parent != null) parent.addView(root);
        return new AdItemBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
