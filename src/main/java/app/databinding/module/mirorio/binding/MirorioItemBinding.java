/*
 * Builds the ho binding on top of FragmentScratchersBinding, passing the animation container,
 * toolbar and a MirorioPageBinding built on the content view. Setting a lifecycle owner here also
 * passes it to the content binding, and MirorioPageBinding observes its view model only once an
 * owner is set. The remaining hooks are empty.
 */
package app.databinding.module.mirorio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import core.game.app.scratchers.databinding.FragmentScratchersBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The scratch mapper's binding of layout ho. */
public class MirorioItemBinding extends FragmentScratchersBinding {

    public MirorioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) root.findViewById(R.id.anim_container),
                (CommonHeaderToolbar) root.findViewById(R.id.toolbar),
                new MirorioPageBinding(bindingComponent, root.findViewById(R.id.content)));
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        setRootTag(root);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded after the base call, so both bindings share one owner.
        content.setLifecycleOwner(lifecycleOwner);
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
