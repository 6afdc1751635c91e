/*
 * Binds a layout whose root FrameLayout holds a RecyclerView. Id elv maps to slot 1, which fills
 * recyclerView in RecyclerViewBinding, and root becomes frameLayout. No variables are bound, so
 * invalidateAll sets dirty bit 0x1 and schedules a rebind, and executeBindings only clears the
 * flag.
 */
package app.photo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import net.rmkandroidrza.dwuctsalgebra.R;

public class RecyclerFrameBinding extends RecyclerViewBinding   {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.elv, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public RecyclerFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root at 0 and the view with id elv at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RecyclerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Root is cast directly, so the layout's top view must be a FrameLayout.
        this.frameLayout = (android.widget.FrameLayout) root;
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the first rebind is requested only after the fields and the root tag are
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
