/*
 * Hides a CpuItemView for one response item on click: it clears the shown flag, hides the anchor
 * view, resets and clears pending state, then reports the hidden item and its position to the
 * host.
 */
package video.draw.ui;

import android.view.View;

import sdk.content.core.video.draw.cpu.CpuResponse;

public class HideClickListener implements View.OnClickListener {

    public final CpuItemView host;
    public final CpuResponse item;
    public final int position;

    public HideClickListener(CpuItemView host, CpuResponse item, int position) {
        this.host = host;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        host.isShown = false;
        host.anchorView.setVisibility(View.GONE);
        host.resetState();
        host.clearPending();
        host.onHidden(item);
        host.notifyItem(true, item, position);
    }
}
