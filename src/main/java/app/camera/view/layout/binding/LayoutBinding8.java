/*
 * Binds layout f4d through its root view alone; every binding hook is inherited from
 * LayoutRootBinding, so nothing is ever bound or refreshed here.
 */
package app.camera.view.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The camera module mapper's binding of layout f4d: its root only. */
public class LayoutBinding8 extends LayoutRootBinding {

    public LayoutBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
