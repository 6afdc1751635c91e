/*
 * Wraps a j1q view tree, finding its container, cover image and video frame by id once in the
 * constructor and tagging the root with this binding. Callers inflate the tree and pass its root
 * in; with no variables or observed fields, every binding hook is a no-op.
 */
package app.databinding.module.wallpaper.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper's binding of layout j1q (a wallpaper detail page: its cover and video frame). */
public class WallpaperBinding4 extends ViewDataBinding {
    @NonNull
    public final FrameLayout itemContainer;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final FrameLayout flVideo;

    public WallpaperBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, since the layout has nothing to watch.
        super(bindingComponent, root, 0);
        itemContainer = root.findViewById(R.id.item_container);
        ivCover = root.findViewById(R.id.iv_cover);
        flVideo = root.findViewById(R.id.fl_video);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false; no expression ever waits to be applied.
        return false;
    }
}
