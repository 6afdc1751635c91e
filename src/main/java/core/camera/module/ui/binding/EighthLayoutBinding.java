/*
 * Passes its nullable binding component and non-null root straight to LayoutRootBinding; it
 * declares no fields, so no child view is reached through it.
 */
package core.camera.module.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.camera.view.layout.binding.LayoutRootBinding;

/** The magic camera module mapper's binding of layout p13: its root only. */
public class EighthLayoutBinding extends LayoutRootBinding {

    public EighthLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
