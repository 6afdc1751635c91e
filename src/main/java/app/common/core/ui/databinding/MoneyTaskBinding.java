/*
 * Holds the money-task dialog's six views, found by id once in bind and kept in final fields;
 * inflate makes the layout and hands its root to bind. Nothing is data-bound, so every binding
 * hook is a no-op.
 */
package app.common.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout dialog_money_task. */
public class MoneyTaskBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final android.widget.TextView moneyText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.CashProgressLayout progressLayout;
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final android.view.View toastAnchor;

    /**
     * Protected: instances come from bind, which passes a null component and zero local fields.
     */
    protected MoneyTaskBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView closeView, android.widget.TextView moneyText, android.widget.TextView tipText, com.mc.cpyr.lib_common.widgets.CashProgressLayout progressLayout, android.widget.TextView actionButton, android.view.View toastAnchor) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.moneyText = moneyText;
        this.tipText = tipText;
        this.progressLayout = progressLayout;
        this.actionButton = actionButton;
        this.toastAnchor = toastAnchor;
    }

    @NonNull
    public static MoneyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back, which bind needs; inflating
        // with attach set to true would return parent instead.
        View root = inflater.inflate(R.layout.dialog_money_task, parent, false);
        // Attaching is skipped when parent is null, even if attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MoneyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoneyTaskBinding bind(@NonNull View root) {
        // A missing id gives null for that field, and a view of another type throws
        // ClassCastException.
        return new MoneyTaskBinding(null, root, 0,
                (android.widget.ImageView) root.findViewById(R.id.close_view),
                (android.widget.TextView) root.findViewById(R.id.money_text),
                (android.widget.TextView) root.findViewById(R.id.tip_text),
                (com.mc.cpyr.lib_common.widgets.CashProgressLayout) root.findViewById(R.id.progress_layout),
                (android.widget.TextView) root.findViewById(R.id.action_button),
                (android.view.View) root.findViewById(R.id.toast_anchor));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since executeBindings has nothing to do.
        return false;
    }
}
