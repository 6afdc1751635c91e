/*
 * Leaves the binding inert for data binding: no variables are accepted, no field changes are
 * tracked and nothing is ever pending, so executeBindings has nothing to do.
 */
package core.change.background.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The app mapper's binding of layout activity_background_edit. */
public class BackgroundEditBindingImpl extends BackgroundEditBinding {

    public BackgroundEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, matching onFieldChange, which reacts to no change.
        super(bindingComponent, root, 0);
        // Stores this binding on the root view so it can be found again from that view.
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
        return false;
    }
}
