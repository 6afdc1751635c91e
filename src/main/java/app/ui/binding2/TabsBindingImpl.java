/*
 * Concrete binding for the tabs layout. It finds the views by ID, tags the root view with itself
 * and keeps one dirty flag, which invalidateAll sets and executeBindings clears without applying
 * anything.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.rmkandroidrza.dwuctsalgebra.R;

import androidx.databinding.DataBindingComponent;

public class TabsBindingImpl extends TabsBinding {

    /**
     * Maps each view ID to its slot in the array that mapBindings fills, while slot 0 holds the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mg6, 1);
        sViewsWithIds.put(R.id.qft, 2);
        sViewsWithIds.put(R.id.xff, 3);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public TabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the TabLayout, slot 2 the view passed as tabLayoutRoot and slot 1 the
        // ViewPager, matching the IDs in sViewsWithIds.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[3]
                , (View) bindings[2]
                , (ViewPager) bindings[1]
        );
        // Starts nonzero, and invalidateAll then sets it to 1, so hasPendingBindings stays true
        // until executeBindings resets it to 0.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be looked up later from its root view.
        root.setTag(R.id.gm6, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
        return true;
    }
}
