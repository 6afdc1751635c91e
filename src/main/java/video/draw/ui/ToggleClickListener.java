/*
 * Handles clicks on a CpuItemView's toggle by expanding or collapsing its controller, or
 * forwarding the click to the anchor view, then updating the toggle icon to match the resulting
 * state.
 */
package video.draw.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import sdk.content.core.video.draw.cpu.CpuResponse;

public class ToggleClickListener implements View.OnClickListener {

    public final CpuItemView host;
    public final CpuResponse item;

    public ToggleClickListener(CpuItemView host, CpuResponse item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while the host is not clickable.
        if (!host.clickable) {
            return;
        }

        // With an anchor present and the controller collapsed, the click goes to anchorView
        // instead of toggling; if anchorView is null it falls through without toggling and the
        // collapsed branch below still runs.
        if (host.hasAnchor && !host.controller.isExpanded()) {
            if (host.anchorView != null) {
                host.anchorView.performClick();
                return;
            }
        } else {
            host.controller.toggle();
        }
        host.toggleIcon.clearAnimation();

        // Expanded hides the icon and overlay; collapsed shows the icon with a 150 ms shrink from
        // 1.5x to 1x around its centre, built once and reused, then reports stats and notifies the
        // host.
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
