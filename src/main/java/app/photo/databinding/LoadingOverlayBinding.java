/*
 * Binds a loading overlay layout to the PhotoBaseBinding fields. Eleven view ids map to slots 1 to
 * 11, mapBindings fills a 12-slot array, and the constructor hands the slots to the superclass in
 * its parameter order while root becomes rootLayout. Nothing is bound by expression, so the dirty
 * flag only tracks pending rebinds: invalidateAll sets it to 0x1 and executeBindings clears it.
 */
package app.photo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import net.rmkandroidrza.dwuctsalgebra.R;

public class LoadingOverlayBinding extends PhotoBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cpc, 1);
        sViewsWithIds.put(R.id.g90, 2);
        sViewsWithIds.put(R.id.cua, 3);
        sViewsWithIds.put(R.id.fj3, 4);
        sViewsWithIds.put(R.id.a8v, 5);
        sViewsWithIds.put(R.id.rr0, 6);
        sViewsWithIds.put(R.id.jkw, 7);
        sViewsWithIds.put(R.id.pev, 8);
        sViewsWithIds.put(R.id.n90, 9);
        sViewsWithIds.put(R.id.uow, 10);
        sViewsWithIds.put(R.id.hv9, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoadingOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LoadingOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. Id hv9 is slot 11 and becomes
        // the first view, frameLayout, while id cpc is slot 1 and fills the ConstraintLayout
        // parameter near the end.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.mc.cpyr.module_photo.widgets.RotateLoading) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mc.cpyr.module_photo.widgets.RotateLoading) bindings[5]
            );
        // The top view of the inflated layout must itself be a ConstraintLayout for this cast to
        // succeed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones field initializer, which runs before the constructor
                // body that calls this method.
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
        // Ignores both arguments and reports the variable as set.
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
