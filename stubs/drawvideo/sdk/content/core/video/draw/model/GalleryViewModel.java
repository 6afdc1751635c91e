// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// a feed item: a video, a live room or an ad.
package sdk.content.core.video.draw.model;

public class GalleryViewModel {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_AD = 2;

    public int type;
    public boolean isOutside;
    public AdData adItem;
    public long groupId;
    public long itemId;
    public int groupSource;
    public String categoryServer;

    public boolean isAd() {
        return type == TYPE_AD;
    }

    public boolean isAdItem() {
        return adItem != null;
    }

    public boolean isLive() {
        return type == TYPE_LIVE;
    }
}
