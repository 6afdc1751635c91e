/*
 * Binds a background group strip through ThumbnailBinding and adds only the root tag.
 */
package app.background.ui.views.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.main.background.databinding.ThumbnailBinding;

/** The mapper's binding of layout fj_ (a background group strip). */
public class ThirdLayoutBinding extends ThumbnailBinding {

    public ThirdLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Lets DataBindingUtil.getBinding on the root find this object.
        setRootTag(root);
    }
}
