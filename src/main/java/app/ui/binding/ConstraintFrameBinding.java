/*
 * A concrete binding that maps R.id.klw to slot 1 and passes that slot with slot 0 to
 * ConstraintBaseBinding as frameLayout and rootLayout. It binds no variables: invalidateAll sets
 * dirtyFlags to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

import androidx.databinding.DataBindingComponent;

public class ConstraintFrameBinding extends ConstraintBaseBinding
{
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.klw, 1);
    }
    
    public ConstraintFrameBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Two slots cover slot 0 and the single id in VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, ConstraintFrameBinding.VIEW_IDS));
    }
    
    private ConstraintFrameBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 1 is cast to FrameLayout and slot 0 to ConstraintLayout, so the layout must hold
        // those view types.
        super(dataBindingComponent, view, 0, (FrameLayout)array[1], (ConstraintLayout)array[0]);
        rootLayout.setTag(null);
        // Tags the root view with this binding under R.id.gm6 for later lookup.
        view.setTag(R.id.gm6, this);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the lock is released, so scheduling does not hold this binding's monitor.
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing observable is bound, so field changes never trigger a rebind.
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
        return true;
    }
}
