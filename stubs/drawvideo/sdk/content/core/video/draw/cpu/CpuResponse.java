// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// one content item of a feed.
package sdk.content.core.video.draw.cpu;

public class CpuResponse {
    public String id;
    public String title;
}
