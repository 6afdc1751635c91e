/*
 * Leaves everything to WallpaperBinding and only tags the root with this binding.
 */
package app.databinding.module.wallpaper.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.common.wallpaper.databinding.WallpaperBinding;

/** The mapper's binding of layout dw9 (the wallpaper page). */
public class WallpaperBinding1 extends WallpaperBinding {

    public WallpaperBinding1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // After tagging, DataBindingUtil.getBinding on the root returns this instance.
        setRootTag(root);
    }
}
