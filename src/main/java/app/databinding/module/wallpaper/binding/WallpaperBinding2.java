/*
 * Adds nothing to PageListBinding except tagging the root view with this binding, done after the
 * base constructor has run.
 */
package app.databinding.module.wallpaper.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.wallpaper.core.ui.databinding.PageListBinding;

/** The mapper's binding of layout tok (one wallpaper category's list). */
public class WallpaperBinding2 extends PageListBinding {

    public WallpaperBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Lets DataBindingUtil.getBinding map the root back to this binding.
        setRootTag(root);
    }
}
