// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// the parameters a draw-video page is opened with.
package sdk.content.core.video.draw.config;

public class DrawParams {
    public boolean mIsShowGuide = true;
}
