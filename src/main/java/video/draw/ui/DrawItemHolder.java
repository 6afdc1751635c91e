/*
 * Wraps a DrawItemView in the base holder and relays attach and detach to an optional listener,
 * passing itself. DrawPagerAdapter sets that listener when it builds the page, and DrawItemView
 * calls attach on touch down and detach on touch up or cancel.
 */
package video.draw.ui;

import sdk.content.core.video.draw.holder.BaseItemHolder;

/**
 * Holder of a draw item page; tells its listener when it is attached and detached.
 */
public class DrawItemHolder extends BaseItemHolder {

    public interface AttachListener {
        void onAttached(BaseItemHolder item);

        void onDetached(BaseItemHolder item);
    }

    public AttachListener attachListener;

    public DrawItemHolder(DrawItemView itemView) {
        super(itemView);
    }

    public void attach() {
        if (attachListener != null) {
            attachListener.onAttached(this);
        }
    }

    public void detach() {
        if (attachListener != null) {
            attachListener.onDetached(this);
        }
    }
}
