/*
 * Declares the views of a layout with a frame container and a title bar; a subclass finds them and
 * the protected constructor only stores them, fixed for the binding's lifetime.
 */
package common.container.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerTitleBinding extends ViewDataBinding {
    public final FrameLayout container;
    /**
     * Grouped so the bar's root view and its toolbar travel together in one field.
     */
    public final TitleBar titleBar;

    protected ContainerTitleBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
    }

    /** The title bar part of the layout. */
    public static class TitleBar {
        public final View root;
        public final Toolbar toolbar;

        public TitleBar(View root, Toolbar toolbar) {
            this.root = root;
            this.toolbar = toolbar;
        }
    }
}
