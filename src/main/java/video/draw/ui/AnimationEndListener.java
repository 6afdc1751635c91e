/*
 * Forwards the end of any animation to AnimatedLayout.finishAnimation for the owning layout; start
 * and repeat events are ignored.
 */
package video.draw.ui;

import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {

    public final AnimatedLayout owner;

    public AnimationEndListener(AnimatedLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AnimatedLayout.finishAnimation(owner);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
