/*
 * Gives code typed access to the guide's single TextView, found by id once in the constructor. The
 * binding declares no variables, so setVariable refuses every id, executeBindings does nothing and
 * it never reports pending work.
 */
package app.databinding.module.wallpaper.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper's binding of layout urh (the detail page's swipe guide). */
public class WallpaperBinding5 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView guideText;

    public WallpaperBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange can always
        // answer false.
        super(bindingComponent, root, 0);
        guideText = root.findViewById(R.id.guide_text);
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
