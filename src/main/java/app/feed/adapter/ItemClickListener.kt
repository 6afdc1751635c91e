/*
 * Forwards a click on a product row to the adapter's listener with the holder's current position,
 * after logging.
 */
package app.feed.adapter

import android.view.View
import app.camera.image.LogHelper2
import app.util.codec.decryptBase64

class ItemClickListener(
    val adapter: ProductAdapter,
    val holder: ProductViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        LogHelper2.logger.log(decryptBase64(byteArrayOf(), 242))
        val position = holder.adapterPosition
        val listener = adapter.listener
        listener.onItemClick(view, position)
    }
}
