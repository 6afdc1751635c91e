/*
 * Plays an animation on this frame layout with the animating flag raised and an
 * AnimationEndListener attached. The static finishAnimation lowers the flag, clears the animation
 * and hides the layout with GONE, so it also stops taking space in its parent.
 */
package video.draw.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * A layout that plays one animation and then hides itself.
 */
public class AnimatedLayout extends FrameLayout {
    public boolean animating;

    public AnimatedLayout(Context context) {
        super(context);
    }

    public void play(Animation animation) {
        animating = true;
        animation.setAnimationListener(new AnimationEndListener(this));
        startAnimation(animation);
    }

    public static void finishAnimation(AnimatedLayout owner) {
        owner.animating = false;
        owner.clearAnimation();
        owner.setVisibility(View.GONE);
    }
}
