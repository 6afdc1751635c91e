/*
 * Wraps a fragment_detail view tree, looking up the close, mask and open views by id once so
 * callers use fields. inflate builds the tree unattached, adds it to a non-null parent only on
 * request, and wraps it with no binding component. No variables or watched fields exist, so every
 * binding hook is empty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout fragment_detail: the weather page's frame (close, mask, open) around its content. */
public class FragmentDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final View viewMask;
    @NonNull
    public final android.widget.TextView btnOpen;

    protected FragmentDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.ivClose = root.findViewById(R.id.iv_close);
        this.viewMask = root.findViewById(R.id.view_mask);
        this.btnOpen = root.findViewById(R.id.btn_open);
    }

    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, still provides layout params even though attaching waits for the
        // next line.
        View root = inflater.inflate(R.layout.fragment_detail, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentDetailBinding(null, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, as the layout has no variables to set.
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
