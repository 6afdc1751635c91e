/*
 * Abstract base holding two frame views that a subclass hands in. It inflates nothing and finds no
 * views itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameRootBinding extends ViewDataBinding
{
    public static final int LAYOUT_INDEX = 0;
    public final FrameLayout frameLayout;
    public final FrameLayout rootLayout;
    
    /**
     * o is the binding component and n the count of observed fields. Both go straight to
     * ViewDataBinding.
     */
    public FrameRootBinding(final Object o, final View view, final int n, final FrameLayout frameLayout, final FrameLayout rootLayout) {
        super(o, view, n);
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
    }
}
