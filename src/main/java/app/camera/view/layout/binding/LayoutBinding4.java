/*
 * Binds layout wwp through its root view alone; every binding hook is inherited from
 * LayoutRootBinding, so nothing is ever bound or refreshed here.
 */
package app.camera.view.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The camera module mapper's binding of layout wwp: its root only. */
public class LayoutBinding4 extends LayoutRootBinding {

    public LayoutBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
