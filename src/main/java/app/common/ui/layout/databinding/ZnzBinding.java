/*
 * Creates a RewardAdDialogBinding for layout znz. The constructor finds eight views under the root
 * and hands them to the base class in order: its frame, close icon, countdown text, gold view,
 * amount and multiple texts, action button and ad container. The binding keeps no variables or
 * observed fields, so every hook is a no-op or returns false.
 */
package app.common.ui.layout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.RewardAdDialogBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper's binding of layout znz. */
public class ZnzBinding extends RewardAdDialogBinding {

    public ZnzBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument order must match the base constructor's parameters. Each cast throws
        // ClassCastException if the view found under that id has another type.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) root.findViewById(R.id.root_layout),
                (android.widget.ImageView) root.findViewById(R.id.close_view),
                (android.widget.TextView) root.findViewById(R.id.countdown_text),
                (com.mc.cpyr.lib_common.widgets.MySelfGoldView) root.findViewById(R.id.gold_view),
                (android.widget.TextView) root.findViewById(R.id.amount_text),
                (android.widget.TextView) root.findViewById(R.id.multiple_text),
                (android.widget.TextView) root.findViewById(R.id.action_button),
                (android.widget.FrameLayout) root.findViewById(R.id.ad_container));
        setRootTag(root);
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
