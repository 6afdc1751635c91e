/*
 * Concrete binding for the big layout that finds its six views with findViewById and hands them to
 * RedPacketBinding. It keeps no variables or observed fields, so its binding hooks do nothing and
 * it never reports pending work.
 */
package app.common.ui.layout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.common.lib.core.databinding.RedPacketBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper's binding of layout big. */
public class BigBinding extends RedPacketBinding {

    public BigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each id is searched anywhere under root; an id that is absent leaves that field null.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) root.findViewById(R.id.close_view),
                (android.widget.TextView) root.findViewById(R.id.reward_text),
                (android.widget.TextView) root.findViewById(R.id.money_text),
                (android.widget.TextView) root.findViewById(R.id.threshold_text),
                (com.mc.cpyr.lib_common.widgets.CashProgressLayout) root.findViewById(R.id.progress_layout),
                (android.widget.TextView) root.findViewById(R.id.receive_button));
        // Tagging the root after super lets DataBindingUtil.bind return this same binding for the
        // view.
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
