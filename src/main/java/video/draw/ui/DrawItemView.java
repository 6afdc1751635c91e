package video.draw.ui;

import android.content.Context;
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

    public DrawItemView(Context context) {
        super(context);
    }
}
