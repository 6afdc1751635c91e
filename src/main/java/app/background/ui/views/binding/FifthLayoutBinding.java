/*
 * Wraps the device gallery layout through CheckUtils and adds nothing bound of its own: no fields,
 * no variables and no pending work.
 */
package app.background.ui.views.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.feature.core.gallery.databinding.CheckUtils;

/** The mapper's binding of layout n_u (the device gallery). */
public class FifthLayoutBinding extends CheckUtils {

    public FifthLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tags the root so that a lookup by that view finds this binding.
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
        // executeBindings is empty, so there is never pending work to flush and false always
        // holds.
        return false;
    }
}
