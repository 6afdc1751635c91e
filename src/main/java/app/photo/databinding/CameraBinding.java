/*
 * Binds a camera screen layout. The static map ties twelve view ids to slots 1 to 12, mapBindings
 * fills a 13-slot array from the inflated tree, and the private constructor casts each slot into
 * the superclass views and keeps slot 0 as rootLayout. No variables or expressions are bound, so
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package app.photo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import net.rmkandroidrza.dwuctsalgebra.R;

public class CameraBinding extends CameraLayoutBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rw5, 1);
        sViewsWithIds.put(R.id.dt3, 2);
        sViewsWithIds.put(R.id.fr3, 3);
        sViewsWithIds.put(com.qq.e.R.id.title, 4);
        sViewsWithIds.put(R.id.mrt, 5);
        sViewsWithIds.put(R.id.lg1, 6);
        sViewsWithIds.put(R.id.uot, 7);
        sViewsWithIds.put(R.id.wsv, 8);
        sViewsWithIds.put(R.id.g0d, 9);
        sViewsWithIds.put(R.id.m5q, 10);
        sViewsWithIds.put(R.id.psb, 11);
        sViewsWithIds.put(R.id.n0a, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and puts each view whose id is in
        // sViewsWithIds at its mapped slot; here slot 0 holds the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the SeekBar comes from
        // slot 9 (id g0d). A view whose class differs from its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (com.mc.cpyr.module_photo.widget.CameraMeasureFrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging root with this binding lets later lookups of the root view return this same
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, since field initializers run before the
                // constructor body that calls this method.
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
        // Accepts any id and value without storing it, and reports true.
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
