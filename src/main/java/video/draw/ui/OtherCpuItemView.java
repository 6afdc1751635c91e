/*
 * Subclasses CpuItemView and only forwards the context to its constructor.
 */
package video.draw.ui;

import android.content.Context;

/**
 * The content card of the outside feed; it behaves as the main feed's card.
 */
public class OtherCpuItemView extends CpuItemView {
    public OtherCpuItemView(Context context) {
        super(context);
    }
}
