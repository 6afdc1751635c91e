/*
 * Holds nothing of its own: the constructor forwards the optional component and the required root
 * to LayoutRootBinding and binds no child views.
 */
package core.camera.module.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.camera.view.layout.binding.LayoutRootBinding;

/** The magic camera module mapper's binding of layout rdv: its root only. */
public class NinthLayoutBinding extends LayoutRootBinding {

    public NinthLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
