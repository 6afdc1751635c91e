/*
 * A concrete LotteryBinding whose constructor finds the page's views by id and hands them to the
 * base class. The panel is wrapped in its own ActionClickListener binding, built from the panel
 * view. Only setViewModel has an effect: it stores the presenter in the inherited field. No
 * bindings are ever executed here.
 */
package shared.ui.screen.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.feature.main.lottery.wheel.presenter.LotteryPresenter;
import com.app.core.lottery.databinding.LotteryBinding;
import com.app.core.lottery.ui.widget.LotterySpinButton;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The lottery mapper's binding of layout igu. */
public class BooleanResultCallback extends LotteryBinding {

    public BooleanResultCallback(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (RelativeLayout) root.findViewById(R.id.rl_root),
                (CommonUserWalletView) root.findViewById(R.id.wallet_view),
                (LotterySpinButton) root.findViewById(R.id.spin_button),
                new ActionClickListener(bindingComponent, root.findViewById(R.id.panel)),
                (ImageView) root.findViewById(R.id.iv_light),
                root.findViewById(R.id.pointer_view));
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable LotteryPresenter viewModel) {
        // Only stores the presenter; no rebinding is requested afterwards.
        this.viewModel = viewModel;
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
