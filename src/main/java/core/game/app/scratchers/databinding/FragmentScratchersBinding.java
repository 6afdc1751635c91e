/*
 * Holds three views handed in by a subclass: a frame for animations, the header toolbar and the
 * included page binding. The protected constructor only stores them, so finding them is up to the
 * subclass.
 */
package core.game.app.scratchers.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding.module.mirorio.binding.MirorioPageBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/** Binding of layout ho, the scratch card page: the header with the wallet, the card panel, the layer coins fly in. */
public abstract class FragmentScratchersBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout animContainer;
    @NonNull
    public final CommonHeaderToolbar toolbar;
    /**
     * A binding of an included layout; its own views are reached through it, not through this
     * class.
     */
    @NonNull
    public final MirorioPageBinding content;

    protected FragmentScratchersBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout animContainer, CommonHeaderToolbar toolbar, MirorioPageBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.animContainer = animContainer;
        this.toolbar = toolbar;
        this.content = content;
    }
}
