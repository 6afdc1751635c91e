/*
 * Holds the close button, skip text and ad frame of layout dialog_ad. inflate builds the view
 * tree, and bind looks the three views up under root by id. No variables are bound, so the binding
 * hooks do nothing and setVariable returns false for any id.
 */
package app.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

public class DialogAdBinding extends ViewDataBinding {
    public final ImageView closeView;
    public final TextView skipView;
    public final FrameLayout adContainer;

    public DialogAdBinding(Object bindingComponent, View root, ImageView closeView, TextView skipView, FrameLayout adContainer) {
        super(bindingComponent, root, 0);
        this.closeView = closeView;
        this.skipView = skipView;
        this.adContainer = adContainer;
    }

    public static DialogAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent's layout params apply. The root is
        // added only when attachToParent is true and parent is not null.
        View root = inflater.inflate(R.layout.dialog_ad, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static DialogAdBinding bind(View root) {
        // No binding component is used, and an id absent from root leaves its field null.
        return new DialogAdBinding(null, root,
                root.findViewById(R.id.close_view),
                root.findViewById(R.id.skip_view),
                root.findViewById(R.id.ad_container));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
