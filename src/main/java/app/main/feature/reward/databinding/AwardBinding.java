/*
 * Holds the views of layout dialog_award as fields, looked up by id once when bind runs, so
 * callers never search the tree again. inflate builds the tree unattached, optionally adds it to
 * the parent, then binds. The ViewDataBinding overrides report no variables and no pending work,
 * so the binding never updates its views itself.
 */
package app.main.feature.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout dialog_award. */
public class AwardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.CountDownCloseView countDownClose;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView priceRow;
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final android.widget.TextView closeButton;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    protected AwardBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout rootLayout, com.mc.cpyr.lib_common.widgets.CountDownCloseView countDownClose, android.widget.TextView titleText, android.widget.TextView amountText, android.widget.TextView priceRow, android.widget.TextView actionButton, android.widget.TextView closeButton, android.widget.FrameLayout adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.countDownClose = countDownClose;
        this.titleText = titleText;
        this.amountText = amountText;
        this.priceRow = priceRow;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
    }

    @NonNull
    public static AwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. The root is
        // then added by hand only when a parent exists, so true with a null parent returns an
        // unattached root.
        View root = inflater.inflate(R.layout.dialog_award, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardBinding bind(@NonNull View root) {
        // A null binding component and a local field count of 0 mean no observable fields are
        // tracked.
        return new AwardBinding(null, root, 0,
                (android.widget.FrameLayout) root.findViewById(R.id.root_layout),
                (com.mc.cpyr.lib_common.widgets.CountDownCloseView) root.findViewById(R.id.count_down_close),
                (android.widget.TextView) root.findViewById(R.id.title_text),
                (android.widget.TextView) root.findViewById(R.id.amount_text),
                (android.widget.TextView) root.findViewById(R.id.price_row),
                (android.widget.TextView) root.findViewById(R.id.action_button),
                (android.widget.TextView) root.findViewById(R.id.close_button),
                (android.widget.FrameLayout) root.findViewById(R.id.ad_container));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no tracked field changed, so no rebind is
        // scheduled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so nothing can be bound into this layout through
        // setVariable.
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
        // Always false, so executePendingBindings finds nothing to do.
        return false;
    }
}
