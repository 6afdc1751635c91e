/*
 * Gives typed access to the choice dialog's confirm and extra buttons, found by id when the
 * binding is built; it has no variables or observed fields.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the choice dialog (layout ad_choice_dialog). */
public class ChoiceDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.Button extraButton;

    protected ChoiceDialogBinding(@NonNull View root) {
        super((Object) null, root, 0);
        this.confirmButton = root.findViewById(R.id.ad_choice_confirm);
        this.extraButton = root.findViewById(R.id.ad_choice_extra);
    }

    @NonNull
    public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachment is deferred; the root is added only
        // if asked and the parent is not null.
        View root = inflater.inflate(R.layout.ad_choice_dialog, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ChoiceDialogBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Rejects every variable id by returning false, as the layout declares none.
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
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }
}
