/*
 * Builds one page of the draw feed, holding the page callback and its own holder, both set by
 * DrawPagerAdapter when the page is created. The start and end of every touch gesture are reported
 * through the holder before normal dispatch.
 */
package video.draw.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import sdk.content.core.video.draw.model.AdData;
import sdk.content.core.video.draw.model.GalleryViewModel;

/**
 * One video page of the draw feed; it reports back to the page through its callback.
 */
public class DrawItemView extends FrameLayout {

    public interface Callback {
        void showGuideDialog(View view, GalleryViewModel galleryViewModel);

        void onVideoPageShown();

        String getVideoType(GalleryViewModel item);

        Context getContext();

        void updateItemData(AdData item);

        void reportVideoPlay(Object item);
    }

    public Callback callback;
    /**
     * Must be set before the first touch: dispatchTouchEvent calls it with no null check.
     */
    public DrawItemHolder holder;

    public DrawItemView(Context context) {
        super(context);
    }

    /** A finger on the page holds it: the feed does not move on under it. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            holder.attach();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            holder.detach();
        }
        // Every event still goes on to the normal dispatch, so children receive it and the return
        // value is the frame's own.
        return super.dispatchTouchEvent(event);
    }
}
