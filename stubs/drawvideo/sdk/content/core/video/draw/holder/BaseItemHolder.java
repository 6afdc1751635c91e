// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// the holder of one page of the feed.
package sdk.content.core.video.draw.holder;

import android.view.View;

public class BaseItemHolder {
    public final View itemView;

    public BaseItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
