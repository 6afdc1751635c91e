/*
 * Handles taps on the thumbnail list. A tap on a new position broadcasts events naming the tapped
 * item, moves the adapter's highlight there and pushes the item's url and name into the view
 * model's status and path texts, while a repeat tap on the selected position is only logged.
 */
package app.background.sticker.ui

import android.view.View
import app.ad.list.ThumbnailAdapter
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64
import app.util.collection.LazyFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ItemClickListener(private val host: BackgroundEditActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        LogHelper2.getLogger().log(StringDecoder.decode(byteArrayOf(), 183) + position)
        if (host.selectedIndex != position) {
            EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 253))

            val eventName = decryptBase64(byteArrayOf(), 148)
            val paramKey = StringDecoder.decode(byteArrayOf(), 166)
            val paramValue = host.items.get(position).name
            EventBroadcaster.dispatchToAll(eventName, LazyFactory.mapOf(Pair(paramKey, paramValue)))

            (adapter as ThumbnailAdapter).selectedPosition = position
            // The host's index must follow the adapter's selected position, since the check above
            // compares against it to skip repeat taps.
            host.selectedIndex = position
            adapter.notifyDataSetChanged()
            host.viewModel.statusText.setValue(host.items.get(position).url)
            host.viewModel.pathText.setValue(host.items.get(position).name)
        }
    }
}
