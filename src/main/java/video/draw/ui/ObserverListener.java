/*
 * On dismiss, detaches the page's image observer from the page's content view, both reached
 * through the parent page listener; nothing happens when no observer is set.
 */
package video.draw.ui;

import android.view.ViewGroup;

import sdk.content.core.video.widget.view.ImageObserver;

/**
 * Takes the swipe guide off the page when it is dismissed.
 */
public class ObserverListener implements ImageObserver.Listener {

    public final DrawPageListener parent;

    public ObserverListener(DrawPageListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss() {
        if (parent.videoPage.imageObserver != null) {
            parent.videoPage.imageObserver.setAttached(false, (ViewGroup) parent.videoPage.contentView);
        }
    }
}
