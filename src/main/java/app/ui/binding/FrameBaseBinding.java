/*
 * An abstract binding base that exposes a content FrameLayout and a loading FrameLayout.
 * AdStateConsumer hides loadingFrame when a result with status ordinal 3 arrives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding
{
    public final FrameLayout loadingFrame;
    public final FrameLayout contentFrame;
    
    /**
     * A subclass passes the content frame first, then the loading frame, then the ProgressBar.
     */
    public FrameBaseBinding(final Object o, final View view, final int n, final FrameLayout contentFrame, final FrameLayout loadingFrame, final ProgressBar progressBar) {
        super(o, view, n);
        this.contentFrame = contentFrame;
        this.loadingFrame = loadingFrame;
    }
}
