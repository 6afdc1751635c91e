/*
 * Holds only a layout's root view; no views, variables or observed fields are bound.
 */
package app.common.ui.layout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The mapper's binding of layout f3z: its root only, as no code of the tree binds its views. */
public class F3zBinding extends ViewDataBinding {

    public F3zBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero local fields, as nothing is observed.
        super(bindingComponent, root, 0);
        // The root tag lets the binding library look this binding up from its view.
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

    /**
     * Always false, because no dirty state exists and executeBindings does nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
