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
import oo000.oO00o0o0.oO0ooooo.oO0ooooo.oO0ooooo.oo00OooO.o0000oO0

class ItemClickListener(private val host: BackgroundEditActivity) : o0000oO0 {

    override fun oO0ooooo(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        LogHelper2.getLogger().log(StringDecoder.decode(byteArrayOf(), 183) + position)
        if (host.selectedIndex != position) {
            EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 253))

            val eventName = decryptBase64(byteArrayOf(), 148)
            val paramKey = StringDecoder.decode(byteArrayOf(), 166)
            val paramValue = host.items.get(position).name
            EventBroadcaster.dispatchToAll(eventName, LazyFactory.mapOf(Pair(paramKey, paramValue)))

            (adapter as ThumbnailAdapter).selectedPosition = position
            host.selectedIndex = position
            adapter.notifyDataSetChanged()
            host.getViewModel().selectedUrl.O00000(host.items.get(position).url)
            host.getViewModel().selectedName.O00000(host.items.get(position).name)
        }
    }
}
