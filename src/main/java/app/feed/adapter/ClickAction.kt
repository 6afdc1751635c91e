/*
 * Forwards a click on a product card to the delegate's listener, along with the item's part3.
 */
package app.feed.adapter

import android.view.View

import app.guide.model.SessionInfo

internal class ClickAction(
    val adapter: ArticleCardDelegate,
    val holder: ProductCardAltHolder,
    val item: SessionInfo
) : (View) -> Unit {
    override fun invoke(v: View) {
        val currentPosition = holder.bindingAdapterPosition
        // A negative position means the holder is no longer bound, so the click is dropped.
        if (currentPosition >= 0) {
            adapter.listener.onItemClick(v, currentPosition, item.part3)
        }
    }
}
