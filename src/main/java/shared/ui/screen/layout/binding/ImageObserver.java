/*
 * A minimal binding around one layout. It caches the icon ImageView found by id and tags the root
 * view. It declares no variables or observed fields, so setVariable refuses everything and the
 * other hooks do nothing.
 */
package shared.ui.screen.layout.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The lottery mapper's binding of layout jmb, the icon of the lottery page's wallet button. */
public class ImageObserver extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    public ImageObserver(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The lookup runs once here; later reads use the cached field instead of searching the
        // view tree.
        ivIcon = root.findViewById(R.id.iv_icon);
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
