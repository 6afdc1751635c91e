// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// the swipe-guide overlay the feed lays over its page; it goes away when tapped.
package sdk.content.core.video.widget.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ImageObserver {
    public interface Listener {
        void onDismiss();
    }

    private final View overlay;
    private Listener listener;

    public ImageObserver(Context context) {
        overlay = new View(context);
        overlay.setBackgroundColor(0x99000000);
        overlay.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isAttached() {
        return overlay.getParent() != null;
    }

    public void setAttached(boolean attached, ViewGroup parent) {
        if (attached && overlay.getParent() == null) {
            parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (!attached && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
