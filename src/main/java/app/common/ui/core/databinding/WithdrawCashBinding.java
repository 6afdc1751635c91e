/*
 * Binding for the withdraw-cash dialog layout that looks up its five views by id itself instead of
 * using the library's view mapping. inflate creates the view tree, attaches it when asked and
 * hands the root to bind. bind runs findViewById for each field and builds a new binding with no
 * component. With no variables or observed fields, every binding hook does nothing and nothing is
 * ever pending.
 */
package app.common.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout dialog_withdraw_cash. */
public class WithdrawCashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvWithdrawAmount;
    @NonNull
    public final android.widget.TextView tvTransferTip;
    @NonNull
    public final android.widget.TextView btnWithdraw;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.CashProgressLayout withdrawProgress;

    /**
     * Stores the views that bind found, with a zero local field count because nothing is observed.
     */
    protected WithdrawCashBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvWithdrawAmount, android.widget.TextView tvTransferTip, android.widget.TextView btnWithdraw, android.widget.ImageView ivClose, com.mc.cpyr.lib_common.widgets.CashProgressLayout withdrawProgress) {
        super(bindingComponent, root, localFieldCount);
        this.tvWithdrawAmount = tvWithdrawAmount;
        this.tvTransferTip = tvTransferTip;
        this.btnWithdraw = btnWithdraw;
        this.ivClose = ivClose;
        this.withdrawProgress = withdrawProgress;
    }

    @NonNull
    public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false uses the parent only for layout params, so root is
        // the layout's own top view rather than the parent.
        View root = inflater.inflate(R.layout.dialog_withdraw_cash, parent, false);
        // Adding the view afterwards matches attaching during inflation while bind still gets the
        // layout's root; a null parent skips this even when attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the file take effect only once it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawCashBinding bind(@NonNull View root) {
        // Every call builds a new binding object; each id is searched anywhere under root, and an
        // id that is absent leaves its field null.
        return new WithdrawCashBinding(null, root, 0,
                (android.widget.TextView) root.findViewById(R.id.tv_withdraw_amount),
                (android.widget.TextView) root.findViewById(R.id.tv_transfer_tip),
                (android.widget.TextView) root.findViewById(R.id.btn_withdraw),
                (android.widget.ImageView) root.findViewById(R.id.iv_close),
                (com.mc.cpyr.lib_common.widgets.CashProgressLayout) root.findViewById(R.id.withdraw_progress));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that this binding has no variable with that id.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, because there is no dirty state for executeBindings or invalidateAll to act
     * on.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
