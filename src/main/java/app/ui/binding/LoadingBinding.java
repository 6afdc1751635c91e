/*
 * A concrete binding over a layout with a loading frame, a progress bar and a content frame, which
 * are looked up by id into slots 1 to 3. Slot 0 is cast to ConstraintLayout and kept as
 * rootLayout. dirtyFlags is the only binding state: invalidateAll sets it to 1, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

import androidx.databinding.DataBindingComponent;

public class LoadingBinding extends FrameBaseBinding
{
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;
    /**
     * Declared here rather than in FrameBaseBinding, and assigned from slot 0 only after the super
     * call.
     */
    public final ConstraintLayout rootLayout;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.loading_layout, 1);
        LoadingBinding.VIEW_IDS.put(R.id.loading_pb, 2);
        LoadingBinding.VIEW_IDS.put(R.id.yeo, 3);
    }
    
    public LoadingBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Four slots cover slot 0 plus the three ids in VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, LoadingBinding.VIEW_IDS));
    }
    
    private LoadingBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Given the order contentFrame, loadingFrame, progressBar, R.id.yeo (slot 3) becomes
        // contentFrame and R.id.loading_layout (slot 1) becomes loadingFrame.
        super(dataBindingComponent, view, 0, (FrameLayout)array[3], (FrameLayout)array[1], (ProgressBar)array[2]);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.gm6 for later lookup.
        view.setTag(R.id.gm6, this);
        // Marks the binding dirty so the first rebind is scheduled.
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
        // Runs outside the synchronized block, so it does not hold this binding's lock.
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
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
