/*
 * Inflates the notice dialog layout and wraps its root; it exposes no child views and no
 * variables.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the notice dialog (layout ad_notice_dialog). */
public class NoticeDialogBinding extends ViewDataBinding {

    protected NoticeDialogBinding(@NonNull View root) {
        // No component and no observed fields are passed.
        super((Object) null, root, 0);
    }

    @NonNull
    public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root picks up the parent's layout params but is attached only when asked and a
        // parent is given.
        View root = inflater.inflate(R.layout.ad_notice_dialog, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new NoticeDialogBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    /**
     * executeBindings and invalidateAll are empty, so hasPendingBindings is always false.
     */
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
