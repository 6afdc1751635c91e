/*
 * Binds the share sheet through ShareSheetBinding and contributes nothing further: no variables,
 * observed fields or binding work.
 */
package app.background.ui.views.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.gallery.ui.editor.binding.ShareSheetBinding;

/** The mapper's binding of layout w3o (the share sheet). */
public class SixthLayoutBinding extends ShareSheetBinding {

    public SixthLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tags the root so the binding can be recovered from that view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable passed here is dropped and reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Empty because there are no bindings to re-run.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
