/*
 * An abstract binding base that holds a FrameLayout and a ConstraintLayout root. A concrete
 * subclass passes both in after looking up the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding
{
    public static final int LAYOUT_INDEX = 0;
    public final FrameLayout frameLayout;
    public final ConstraintLayout rootLayout;
    
    /**
     * frameLayout comes before rootLayout; subclasses pass their slots in this order.
     */
    public ConstraintBaseBinding(final Object o, final View view, final int n, final FrameLayout frameLayout, final ConstraintLayout rootLayout) {
        super(o, view, n);
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
    }
}
