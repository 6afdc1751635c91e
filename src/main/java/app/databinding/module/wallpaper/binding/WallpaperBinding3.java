/*
 * Completes DetailBinding with zero observed fields: the constructor tags the root, and every
 * binding hook is a no-op, so nothing is ever pending and no variable can be set.
 */
package app.databinding.module.wallpaper.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import lib.wallpaper.core.detail.databinding.DetailBinding;

/** The mapper's binding of layout a0x (the wallpaper detail page). */
public class WallpaperBinding3 extends DetailBinding {

    public WallpaperBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tagging lets DataBindingUtil.getBinding find this binding from the page's root view.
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
        return false;
    }
}
