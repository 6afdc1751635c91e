package video.draw.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import sdk.content.core.video.draw.cpu.CpuResponse;

/**
 * Handles clicks on an OtherCpuItemView's toggle: it expands or collapses the host's controller,
 * or passes the click to the anchor view, and then sets the toggle icon to fit the new state.
 */
public class ToggleOtherClickListener implements View.OnClickListener {

    public final OtherCpuItemView host;
    public final CpuResponse item;

    public ToggleOtherClickListener(OtherCpuItemView host, CpuResponse item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Ignored entirely while the host's clickable flag is false.
        if (!host.clickable) {
            return;
        }

        // While an anchor exists and the controller is collapsed, the anchor view receives the
        // click and no toggle happens; a null anchorView skips both and continues to the icon
        // update in the collapsed state.
        if (host.hasAnchor && !host.controller.isExpanded()) {
            if (host.anchorView != null) {
                host.anchorView.performClick();
                return;
            }
        } else {
            host.controller.toggle();
        }
        host.toggleIcon.clearAnimation();

        // Expanded state hides the icon and overlay; collapsed state shows the icon with a single
        // reused 150 ms scale from 1.5x to 1x centred on itself, then reports stats and tells the
        // host the item toggled.
        if (host.controller.isExpanded()) {
            host.toggleIcon.setVisibility(View.GONE);
            host.hideOverlay();
        } else {
            host.toggleIcon.setVisibility(View.VISIBLE);
            ImageView icon = host.toggleIcon;
            if (host.iconAnimation == null) {
                host.iconAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                host.iconAnimation.setFillAfter(true);
                host.iconAnimation.setDuration(150);
                host.iconAnimation.setInterpolator(new AccelerateInterpolator());
            }
            icon.startAnimation(host.iconAnimation);

            host.stats.report();
            host.onToggled(item);
        }
    }
}
