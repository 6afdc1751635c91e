/*
 * Gives typed access to the confirm dialog's progress bar and its cancel and confirm buttons,
 * found by id once at construction. It declares no variables, so the binding calls do nothing.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the confirm dialog (layout ad_confirm_dialog). */
public class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button confirmButton;

    protected ConfirmDialogBinding(@NonNull View root) {
        // No binding component and zero local fields: nothing here is observed.
        super((Object) null, root, 0);
        this.progressBar = root.findViewById(R.id.ad_confirm_progress);
        this.cancelButton = root.findViewById(R.id.ad_confirm_cancel);
        this.confirmButton = root.findViewById(R.id.ad_confirm_ok);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply, then added by hand only when
        // attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.ad_confirm_dialog, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ConfirmDialogBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for any id: this layout accepts no variables.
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
