/*
 * A binding with no variables whose only jobs are to tag its root and keep the dirty-flag
 * bookkeeping that ViewDataBinding expects. The constructor tags the root, then invalidateAll
 * marks it dirty and requests a rebind, and executeBindings later only clears the flag.
 */
package core.ui.databinding.kits.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout tms: its root only (no views of it are bound). */
public class ActionBinding extends ViewDataBinding {

    public long dirtyFlags;

    public ActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clears the plain tag before the keyed tag stores this binding on the root.
        root.setTag(null);
        // Lets code that holds only the root view get back its binding through this keyed tag.
        root.setTag(R.id.gm6, this);
        this.dirtyFlags = -1L;
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object o, int bindingIndex) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
