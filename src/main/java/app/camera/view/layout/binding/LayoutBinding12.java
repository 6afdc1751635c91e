package app.camera.view.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The camera module mapper's binding of layout brq: its root only. */
public class LayoutBinding12 extends LayoutRootBinding {

    public LayoutBinding12(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
