package app.ui.module.main.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout b4c (the speed dialog): its seek bar and confirm button, found by id. */
public class DialogSpeedBinding extends ViewDataBinding {
    public final SeekBar seekBar;
    public final TextView confirmButton;

    public DialogSpeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.seekBar = root.findViewById(R.id.speed_seek_bar);
        this.confirmButton = root.findViewById(R.id.speed_confirm_button);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
