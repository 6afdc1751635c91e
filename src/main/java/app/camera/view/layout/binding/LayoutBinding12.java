package app.camera.view.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.guide.binding.GuideBinding;

/** The camera module mapper's binding of layout brq: the guide overlay's binding. */
public class LayoutBinding12 extends GuideBinding {

    public LayoutBinding12(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
