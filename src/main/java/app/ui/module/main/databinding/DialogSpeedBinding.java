package app.ui.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout b4c. */
public abstract class DialogSpeedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.LinearLayout slowLayout;
    @NonNull
    public final android.widget.LinearLayout normalLayout;
    @NonNull
    public final android.widget.LinearLayout fastLayout;

    protected DialogSpeedBinding(Object bindingComponent, View root, int localFieldCount, android.widget.SeekBar seekBar, android.widget.TextView confirmButton, android.widget.LinearLayout slowLayout, android.widget.LinearLayout normalLayout, android.widget.LinearLayout fastLayout) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.confirmButton = confirmButton;
        this.slowLayout = slowLayout;
        this.normalLayout = normalLayout;
        this.fastLayout = fastLayout;
    }

    @NonNull
    public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.b4c, root, attachToRoot);
    }

    @NonNull
    public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.b4c, null, false);
    }

    public static DialogSpeedBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
