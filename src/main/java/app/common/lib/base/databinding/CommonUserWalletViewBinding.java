/*
 * Holds the two views of a wallet layout, found by id through the binding library's view mapping,
 * and tracks one dirty bit that says whether a rebind is pending. The constructor maps the tree,
 * stores the container and the gold text, tags the root and then marks everything dirty.
 * executeBindings only clears that bit, because no variables feed any view.
 */
package app.common.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

public class CommonUserWalletViewBinding extends ViewDataBinding
{
    /**
     * Maps each view id to its slot in the array that mapBindings fills: wallet_container goes to
     * 0 and gold_text to 1, and the private constructor reads them back by those indexes.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, so every bit is set until invalidateAll narrows it to 1; each reader and
     * writer holds this object's lock.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout walletContainer;
    public final TextView goldText;

    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.wallet_container, 0);
        CommonUserWalletViewBinding.VIEW_IDS.put(R.id.gold_text, 1);
    }

    public CommonUserWalletViewBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // The 2 is the length of the array that mapBindings returns, one slot for each entry of
        // VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, CommonUserWalletViewBinding.VIEW_IDS));
    }

    private CommonUserWalletViewBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0);
        this.walletContainer = (ConstraintLayout)array[0];
        this.goldText = (TextView)array[1];
        // Tagging the root first lets the library find this binding from its view; invalidateAll
        // then sets the dirty bit and asks for a rebind.
        setRootTag(view);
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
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
