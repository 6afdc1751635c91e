package app.camera.view.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ad.databinding.WithdrawCashBinding;

/** The camera module mapper's binding of layout zmd: the text dialog's binding. */
public class LayoutBinding10 extends WithdrawCashBinding {

    public LayoutBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(root);
        setRootTag(root);
    }
}
