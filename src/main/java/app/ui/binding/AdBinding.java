/*
 * An abstract data-binding base that exposes an ad layout's views as final fields. The constructor
 * sets them once from views resolved by a concrete binding. The object, root view and integer
 * arguments go straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdBinding extends ViewDataBinding
{
    public static final int LAYOUT_INDEX = 0;
    public final ConstraintLayout adContainer;
    public final TextView adTitle;
    public final TextView adDesc;
    public final ImageButton imageButton;
    public final ImageView adIcon;
    public final ImageView adImg;
    public final TextView adLabel;
    public final FrameLayout adType;
    
    /**
     * Parameter order differs from field order, so a subclass must pass views by position as
     * listed here; for example, the ImageButton comes second, right after adDesc.
     */
    public AdBinding(final Object o, final View view, final int n, final TextView adDesc, final ImageButton imageButton, final TextView adLabel, final ImageView adIcon, final ImageView adImg, final TextView adTitle, final FrameLayout adType, final ConstraintLayout adContainer) {
        super(o, view, n);
        this.adDesc = adDesc;
        this.imageButton = imageButton;
        this.adLabel = adLabel;
        this.adIcon = adIcon;
        this.adImg = adImg;
        this.adTitle = adTitle;
        this.adType = adType;
        this.adContainer = adContainer;
    }
}
