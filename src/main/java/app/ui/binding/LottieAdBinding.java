/*
 * An abstract binding base that exposes a layout's views: a Lottie animation, cover and avatar
 * images, two text views, a close button, a FrameLayout root and a content ConstraintLayout. The
 * constructor sets each field once from arguments supplied by a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAdBinding extends ViewDataBinding
{
    public static final int LAYOUT_INDEX = 0;
    public final ConstraintLayout contentLayout;
    public final TextView desc_tv;
    public final ImageView drama_avatar;
    public final ImageView drama_cover;
    public final LottieAnimationView lottieView;
    public final TextView recommend_tv;
    public final FrameLayout root;
    public final ImageButton viewCloseBtn;
    
    /**
     * Subclasses pass views by position; AdContentBinding passes slot 8 as viewCloseBtn and slot 0
     * as contentLayout, the last argument.
     */
    public LottieAdBinding(final Object o, final View view, final int n, final TextView textView, final ImageButton viewCloseBtn, final TextView desc_tv, final ImageView drama_avatar, final ImageView drama_cover, final LottieAnimationView lottieView, final TextView recommend_tv, final FrameLayout root, final ConstraintLayout root2, final ConstraintLayout contentLayout) {
        super(o, view, n);
        this.viewCloseBtn = viewCloseBtn;
        this.desc_tv = desc_tv;
        this.drama_avatar = drama_avatar;
        this.drama_cover = drama_cover;
        this.lottieView = lottieView;
        this.recommend_tv = recommend_tv;
        this.root = root;
        // contentLayout comes from the last parameter, not from root2.
        this.contentLayout = contentLayout;
    }
}
