/*
 * Binds the background catalogue entirely through PagerBackgroundBinding and adds only the root
 * tag.
 */
package app.background.ui.views.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.core.common.background.databinding.PagerBackgroundBinding;

/** The mapper's binding of layout b9g (the background catalogue). */
public class FirstLayoutBinding extends PagerBackgroundBinding {

    public FirstLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The tag lets a later lookup by the root view return this object.
        setRootTag(root);
    }
}
