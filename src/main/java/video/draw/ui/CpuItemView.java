/*
 * Builds an expandable feed card as a frame holding an overlay view with a toggle icon above it.
 * Its expanded state lives in ExpandController, and expand clicks are counted and logged by Stats.
 * Card events go out through three forwarders to an optional Listener. resetState returns the card
 * to collapsed with both views shown.
 */
package video.draw.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import sdk.content.core.video.draw.cpu.CpuResponse;
import sdk.content.core.video.draw.log.EventLog;

/**
 * A content card of the feed that expands and collapses; an anchor view takes the clicks while it
 * is collapsed.
 */
public class CpuItemView extends FrameLayout {

    /** Expanded or collapsed state of the card. */
    public static class ExpandController {
        public boolean expanded;

        public boolean isExpanded() {
            return expanded;
        }

        public void toggle() {
            expanded = !expanded;
        }
    }

    /** Counts the card's expand clicks into the report queue. */
    public static class Stats {
        public int count;

        public void report() {
            // The count only grows, so each event carries the running total: the third report
            // sends 3.
            count++;
            new EventLog(null, "cpu_item_toggle", null, null).putInt("count", count).send();
        }
    }

    public interface Listener {
        void onToggled(CpuResponse item);

        void onHidden(CpuResponse item);

        void onItemChanged(boolean hidden, CpuResponse item, int position);
    }

    public boolean clickable = true;
    public boolean hasAnchor;
    public boolean isShown = true;
    public final ExpandController controller = new ExpandController();
    public View anchorView;
    public final ImageView toggleIcon;
    public final View overlay;
    public Animation iconAnimation;
    public final Stats stats = new Stats();
    public Listener listener;
    public boolean pending;

    public CpuItemView(Context context) {
        super(context);
        // The overlay is added before the icon, so the frame draws the icon on top of it.
        overlay = new View(context);
        addView(overlay);
        toggleIcon = new ImageView(context);
        addView(toggleIcon);
    }

    public void hideOverlay() {
        overlay.setVisibility(View.GONE);
    }

    public void resetState() {
        // Assigned directly rather than toggled, so the card ends collapsed whatever state it was
        // in.
        controller.expanded = false;
        // The icon's animation is cancelled before the icon is shown again, so it is not left in
        // an animated state.
        toggleIcon.clearAnimation();
        toggleIcon.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.VISIBLE);
    }

    public void clearPending() {
        pending = false;
        removeCallbacks(null);
    }

    /**
     * Each forwarder drops the event while no listener is set.
     */
    public void onToggled(CpuResponse item) {
        if (listener != null) {
            listener.onToggled(item);
        }
    }

    public void onHidden(CpuResponse item) {
        if (listener != null) {
            listener.onHidden(item);
        }
    }

    public void notifyItem(boolean hidden, CpuResponse item, int position) {
        if (listener != null) {
            listener.onItemChanged(hidden, item, position);
        }
    }
}
