package app.ui.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.module.main.databinding.DialogSpeedBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper's binding of layout b4c. */
public class DialogSpeedBindingImpl extends DialogSpeedBinding {

    public DialogSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (android.widget.SeekBar) root.findViewById(R.id.seek_bar),
                (android.widget.TextView) root.findViewById(R.id.confirm_button),
                (android.widget.LinearLayout) root.findViewById(R.id.slow_layout),
                (android.widget.LinearLayout) root.findViewById(R.id.normal_layout),
                (android.widget.LinearLayout) root.findViewById(R.id.fast_layout));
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
