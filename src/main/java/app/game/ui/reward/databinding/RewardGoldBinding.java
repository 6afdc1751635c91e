package app.game.ui.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout dialog_reward_gold. */
public class RewardGoldBinding extends ViewDataBinding {
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView countdownText;
    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final android.widget.TextView confirmView;

    protected RewardGoldBinding(Object bindingComponent, View root, int localFieldCount, com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView, android.widget.TextView amountText, android.widget.TextView countdownText, android.widget.ImageView closeView, android.widget.TextView confirmView) {
        super(bindingComponent, root, localFieldCount);
        this.goldView = goldView;
        this.amountText = amountText;
        this.countdownText = countdownText;
        this.closeView = closeView;
        this.confirmView = confirmView;
    }

    @NonNull
    public static RewardGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reward_gold, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RewardGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardGoldBinding bind(@NonNull View root) {
        return new RewardGoldBinding(null, root, 0,
                (com.mc.cpyr.lib_common.widgets.MySelfGoldView) root.findViewById(R.id.gold_view),
                (android.widget.TextView) root.findViewById(R.id.amount_text),
                (android.widget.TextView) root.findViewById(R.id.countdown_text),
                (android.widget.ImageView) root.findViewById(R.id.close_view),
                (android.widget.TextView) root.findViewById(R.id.confirm_view));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        return false;
    }
}
