/*
 * Concrete binding for the tab pager layout, with no bound variables. It resolves the layout's
 * views once and tags the root with itself. It also tracks a dirty flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.rmkandroidrza.dwuctsalgebra.R;

import androidx.databinding.DataBindingComponent;

public class TabPagerBindingImpl extends TabPagerBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 4 match the
     * casts in the private constructor, and the root is passed in directly.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.fr3, 1);
        viewIdMap.put(R.id.yzd, 2);
        viewIdMap.put(R.id.qjs, 3);
        viewIdMap.put(R.id.yvv, 4);
    }

    public long mDirtyFlags = -1L;

    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Views are looked up once and handed to the superclass constructor
    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (AppCompatImageButton) bindings[1]
                , (ConstraintLayout) root
                , (TextView) bindings[2]
                , (TabLayout) bindings[3]
                , (ViewPager2) bindings[4]
        );
        this.container.setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding for the
        // view instead of creating another.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag marks bindings as pending. requestRebind schedules
                // executeBindings, which resets the flag to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
