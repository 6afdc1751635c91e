/*
 * Finds the editor title bar's cancel button, title text and save button once and keeps them.
 * Nothing is data-bound, so text and click listeners must be set on these fields directly.
 */
package app.background.ui.views.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper's binding of layout dlv (the editor's title bar: cancel, title, save). */
public class SeventhLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button saveButton;

    public SeventhLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares 0 observed fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0);
        cancelButton = root.findViewById(R.id.cancel_button);
        // Each lookup is null when the layout lacks its id; the order of the lookups does not
        // matter.
        titleText = root.findViewById(R.id.title_text);
        saveButton = root.findViewById(R.id.save_button);
        setRootTag(root);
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
        // executeBindings does nothing, so there is never anything pending.
        return false;
    }
}
