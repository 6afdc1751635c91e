/*
 * Click handler for a preview row. It reads the row's current layout position, marks the item
 * there as visible, and tells the inner adapter to redraw only that one row.
 */
package app.feature.review.ui;

import android.view.View;

import app.ui.components.SessionInfo;

public final class LikeClickListener implements View.OnClickListener {
    public final FontScalePreviewAdapter.PreviewViewHolder viewHolder;
    public final FontScalePreviewAdapter adapter;

    public LikeClickListener(FontScalePreviewAdapter.PreviewViewHolder previewViewHolder, FontScalePreviewAdapter fontSizeAdapter) {
        this.viewHolder = previewViewHolder;
        this.adapter = fontSizeAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The position is read when the click happens, so it reflects any moves since binding. The
        // item at that index must be a SessionInfo or the cast fails.
        int position = this.viewHolder.getLayoutPosition();
        ((SessionInfo) this.adapter.getAdapter().getItems().get(position)).setVisible(true);
        this.adapter.getAdapter().notifyItemChanged(position);
    }
}
