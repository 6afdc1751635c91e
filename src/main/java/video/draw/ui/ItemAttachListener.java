/*
 * Tracks the currently attached DrawItemHolder in the fragment's pageHolder, reached through the
 * parent DrawPageListener, whose scrollToNext refuses to scroll while that field is non-null.
 */
package video.draw.ui;

import sdk.content.core.video.draw.holder.BaseItemHolder;

public class ItemAttachListener implements DrawItemHolder.AttachListener {

    public final DrawPageListener parent;

    public ItemAttachListener(DrawPageListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAttached(BaseItemHolder item) {
        // Other holder types are ignored, and a later attach overwrites the stored holder.
        if (item instanceof DrawItemHolder) {
            parent.videoPage.pageHolder = (DrawItemHolder) item;
        }
    }

    @Override
    public void onDetached(BaseItemHolder item) {
        // Only the stored DrawItemHolder detaching clears the field.
        if (item instanceof DrawItemHolder && parent.videoPage.pageHolder == item) {
            parent.videoPage.pageHolder = null;
        }
    }
}
