package app.camera.view.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The camera module mapper's binding of layout i3w: its root only. */
public class LayoutBinding13 extends LayoutRootBinding {

    public LayoutBinding13(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
