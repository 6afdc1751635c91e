/*
 * Binds the title-and-container layout without any data variables. The public constructor collects
 * the views through ViewDataBinding.mapBindings, using viewIdMap to place each view in an array
 * slot; the private one unpacks the slots into the base fields, tags the root and calls
 * invalidateAll, which marks the binding dirty and schedules a rebind that only clears the flag.
 */
package common.container.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;


import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout vdk (title bar with a toolbar over the fragment container). */
public class ContainerTitleBindingImpl extends ContainerTitleBinding {

    /**
     * Slot numbers for mapBindings: slots 1 and 2 make up the TitleBar, slot 3 is the container.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.container, 3);
    }

    /**
     * -1 sets every bit, so the binding counts as dirty even before invalidateAll resets the flag
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public ContainerTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 4 must exceed the highest slot in viewIdMap, which is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ContainerTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view absent from the tree leaves its slot null, and the casts pass that null into the
        // fields.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], new TitleBar((View) bindings[1], (Toolbar) bindings[2]));
        // Clears the plain tag on the root before setRootTag stores this binding there.
        root.setTag(null);
        setRootTag(root);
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
            // True from construction or invalidateAll until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; there is no data to push into the views.
            mDirtyFlags = 0;
        }
    }
}
