package app.feed.adapter

import android.view.View

import app.guide.model.SessionInfo

internal class ClickAction(
    val adapter: FeedAdapter,
    val holder: ProductCardAltHolder,
    val item: SessionInfo
) : (View) -> Unit {
    override fun invoke(v: View) {
        val currentPosition = adapter.positionOf(holder)
        if (currentPosition >= 0) {
            adapter.listener.onItemClick(v, currentPosition, item.payload)
        }
    }
}
