/*
 * Binds layout sxp through its root view alone; every binding hook is inherited from
 * LayoutRootBinding, so nothing is ever bound or refreshed here.
 */
package app.camera.view.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The camera module mapper's binding of layout sxp: its root only. */
public class LayoutBinding3 extends LayoutRootBinding {

    public LayoutBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
