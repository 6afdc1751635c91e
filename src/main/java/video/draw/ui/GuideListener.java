/*
 * Relays the guide dialog's boolean answer, unchanged, to the parent page listener's scrollToNext.
 */
package video.draw.ui;

import sdk.content.core.video.draw.dialog.BooleanResultCallback;

/**
 * Answer of the guide dialog: once it is closed the feed may move on.
 */
public class GuideListener implements BooleanResultCallback.Listener {

    public final DrawPageListener parent;

    public GuideListener(DrawPageListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean result) {
        parent.scrollToNext(result);
    }
}
