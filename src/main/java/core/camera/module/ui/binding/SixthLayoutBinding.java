/*
 * A bare LayoutRootBinding subclass: the component, possibly null, and the root, never null, go
 * straight to the parent, and no child view is found.
 */
package core.camera.module.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.camera.view.layout.binding.LayoutRootBinding;

/** The magic camera module mapper's binding of layout ay0: its root only. */
public class SixthLayoutBinding extends LayoutRootBinding {

    public SixthLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
