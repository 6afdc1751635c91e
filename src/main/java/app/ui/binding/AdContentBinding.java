/*
 * A concrete binding that maps view ids to array slots through VIEW_IDS and passes the cast views
 * to LottieAdBinding. It binds no variables or observable fields, so its only state is dirtyFlags:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.rmkandroidrza.dwuctsalgebra.R;

import androidx.databinding.DataBindingComponent;

public class AdContentBinding extends LottieAdBinding
{
    /**
     * Maps view ids to slots 1 to 9 of the array filled by mapBindings; slot 0 is not assigned
     * here.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.content_layout, 1);
        AdContentBinding.VIEW_IDS.put(R.id.klw, 2);
        AdContentBinding.VIEW_IDS.put(R.id.yhp, 3);
        AdContentBinding.VIEW_IDS.put(R.id.cpx, 4);
        AdContentBinding.VIEW_IDS.put(R.id.so1, 5);
        AdContentBinding.VIEW_IDS.put(R.id.whh, 6);
        AdContentBinding.VIEW_IDS.put(R.id.n56, 7);
        AdContentBinding.VIEW_IDS.put(R.id.bgv, 8);
        AdContentBinding.VIEW_IDS.put(R.id.u3j, 9);
    }
    
    public AdContentBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // The slot count 10 must stay one above the highest slot in VIEW_IDS, or the casts in the
        // private constructor read past the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, AdContentBinding.VIEW_IDS));
    }
    
    private AdContentBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slots are cast by position: R.id.so1 maps to slot 5, which arrives as desc_tv, and
        // R.id.u3j maps to slot 9, which arrives as drama_cover.
        super(dataBindingComponent, view, 0, (TextView)array[7], (ImageButton)array[8], (TextView)array[5], (ImageView)array[3], (ImageView)array[9], (LottieAnimationView)array[6], (TextView)array[4], (FrameLayout)array[2], (ConstraintLayout)array[1], (ConstraintLayout)array[0]);
        contentLayout.setTag(null);
        // Stores this binding on the root view under R.id.gm6 so it can be found from that view.
        view.setTag(R.id.gm6, this);
        // Marks the binding dirty right away so the first rebind is scheduled.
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
        // Called after the synchronized block ends, so scheduling runs without this binding's lock
        // held.
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are bound, so no field change asks for a rebind.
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
        // Reports every variable id as accepted without storing anything.
        return true;
    }
}
