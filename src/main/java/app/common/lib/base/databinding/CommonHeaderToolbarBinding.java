/*
 * Finds the toolbar's three views in one pass with mapBindings and keeps them in final fields.
 * dirtyFlags tracks whether a rebind is due: construction sets it and requests one,
 * executeBindings clears it, and no variable or field ever sets it again.
 */
package app.common.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

public class CommonHeaderToolbarBinding extends ViewDataBinding
{
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;
    public final ConstraintLayout toolbarContainer;
    public final ImageView closeButton;
    public final CommonUserWalletView walletView;

    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.toolbar_container, 0);
        CommonHeaderToolbarBinding.VIEW_IDS.put(R.id.close_button, 1);
        CommonHeaderToolbarBinding.VIEW_IDS.put(R.id.wallet_view, 2);
    }

    public CommonHeaderToolbarBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Walks the tree under view once, filling three slots by VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, CommonHeaderToolbarBinding.VIEW_IDS));
    }

    private CommonHeaderToolbarBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0);
        // These indexes must match the slots put in VIEW_IDS.
        this.toolbarContainer = (ConstraintLayout)array[0];
        this.closeButton = (ImageView)array[1];
        this.walletView = (CommonUserWalletView)array[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until executeBindings first runs.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Asks data binding to schedule executeBindings.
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
        // Reports any variable as accepted, though nothing is stored.
        return true;
    }
}
