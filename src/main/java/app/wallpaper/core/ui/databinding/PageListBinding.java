/*
 * Holds the title and feed views of the tok layout for direct access. inflate returns a
 * WallpaperBinding2 created around a freshly inflated view. The data-binding hooks do nothing
 * because no variables or observable fields are bound.
 */
package app.wallpaper.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.module.wallpaper.binding.WallpaperBinding2;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of one wallpaper category's list (layout tok). */
public class PageListBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final RecyclerView rvWallpaperFeed;

    protected PageListBinding(Object bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields, which matches onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0);
        // findViewById returns null when the id is missing, so both fields depend on tok
        // containing these ids.
        tvTitle = root.findViewById(R.id.tv_title);
        rvWallpaperFeed = root.findViewById(R.id.rv_wallpaper_feed);
    }

    @NonNull
    public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and the root is not added
        // to it.
        return new WallpaperBinding2(null, inflater.inflate(R.layout.tok, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false reports that no variable has this id, so every set is ignored.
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
        // Always false, so executePendingBindings finds nothing to run.
        return false;
    }
}
