/*
 * A binding for layout dialog_gold_reward. bind finds the seven views by id and passes them to the
 * constructor, and both inflate overloads inflate the layout and then bind it. There are no
 * variables or observed fields, so every data-binding hook does nothing and callers set the views
 * directly.
 */
package app.core.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout dialog_gold_reward. */
public class RewardDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout layout;
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView;
    @NonNull
    public final android.widget.TextView rewardText;
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView countdownText;

    /**
     * bindingComponent and localFieldCount go straight to the superclass; bind always passes null
     * and 0.
     */
    protected RewardDialogBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout layout, com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView, android.widget.TextView rewardText, android.widget.TextView actionButton, android.widget.ImageView closeButton, android.widget.FrameLayout container, android.widget.TextView countdownText) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.goldView = goldView;
        this.rewardText = rewardText;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.container = container;
        this.countdownText = countdownText;
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root afterward, because inflating attached would return
        // the parent instead of the layout's root.
        View root = inflater.inflate(R.layout.dialog_gold_reward, parent, false);
        // With a null parent there is nothing to attach to, so attachToParent is ignored.
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params on the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardDialogBinding bind(@NonNull View root) {
        // A missing id leaves its field null, and a view of another type throws ClassCastException
        // here.
        return new RewardDialogBinding(null, root, 0,
                (android.widget.FrameLayout) root.findViewById(R.id.layout),
                (com.mc.cpyr.lib_common.widgets.MySelfGoldView) root.findViewById(R.id.gold_view),
                (android.widget.TextView) root.findViewById(R.id.reward_text),
                (android.widget.TextView) root.findViewById(R.id.action_button),
                (android.widget.ImageView) root.findViewById(R.id.close_button),
                (android.widget.FrameLayout) root.findViewById(R.id.container),
                (android.widget.TextView) root.findViewById(R.id.countdown_text));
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
        // Always false, as nothing is ever bound.
        return false;
    }
}
