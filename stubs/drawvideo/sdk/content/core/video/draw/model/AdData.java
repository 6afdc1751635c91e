// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// the ad data of a feed item.
package sdk.content.core.video.draw.model;

public class AdData {
    public String adId;

    public AdData(String adId) {
        this.adId = adId;
    }
}
