/*
 * Maps the wof layout's three views into slots and passes them to the FrameBaseBinding
 * constructor. It keeps the usual single dirty flag, but no view is written during a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout wof (the full-screen ad: content frame and loading frame). */
public class FrameBaseBindingImpl extends FrameBaseBinding {

    /**
     * The ids map to indices 1 to 3. Index 0 is never read, so mapBindings is given 4 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.yeo, 1);
        viewIdMap.put(R.id.dx1, 2);
        viewIdMap.put(R.id.pb7, 3);
    }

    public long mDirtyFlags = -1L;

    public FrameBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tree once and fills each slot whose id it finds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FrameBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if the layout's views change type.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2], (ProgressBar) bindings[3]);
        root.setTag(null);
        // setRootTag stores this binding on the root view, so it can be found from that view
        // later.
        setRootTag(root);
        // Sets the flag and schedules a rebind, which later clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the scheduled executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
