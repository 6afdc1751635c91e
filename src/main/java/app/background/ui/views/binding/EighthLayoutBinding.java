/*
 * Finds the editor bar's two buttons once and keeps them as fields. It has no variables or
 * observed fields, so its data-binding hooks do nothing, and getVisibility only reports the root
 * view's state.
 */
package app.background.ui.views.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper's binding of layout rgk (the editor's bottom bar: change the photo, share). */
public class EighthLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button changeButton;
    @NonNull
    public final android.widget.Button imageButton;

    /**
     * The 0 declares no observable local fields, which is why onFieldChange can always answer
     * false.
     */
    public EighthLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Either lookup yields null if the inflated layout lacks that id, despite the NonNull
        // mark.
        changeButton = root.findViewById(R.id.change_button);
        imageButton = root.findViewById(R.id.image_button);
        // Tagging the root lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
    }

    /** The bar's own visibility. */
    public int getVisibility() {
        return getRoot().getVisibility();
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
