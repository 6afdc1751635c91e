/*
 * Finds the editor's ad container once, in the constructor. Nothing is bound to it, so every
 * data-binding hook is empty or returns false.
 */
package app.background.ui.views.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper's binding of layout w7e (the editor's ad slot). */
public class EleventhLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;

    public EleventhLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Stays null when the layout has no ad_container id, so a missing container only shows up
        // when a caller uses the field.
        adContainer = root.findViewById(R.id.ad_container);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the data-binding layer that the variable id was not handled.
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
