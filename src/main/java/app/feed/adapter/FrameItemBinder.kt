/*
 * Binds ImageSize feed items to full-width, wrap-height FrameLayout containers and loads an ad
 * into each container on first bind. The load result is stored on the item itself. Later binds of
 * the same item, such as after recycling, hand the new container to that stored result instead of
 * loading again.
 */
package app.feed.adapter

import androidx.lifecycle.LifecycleOwner
import ad.config.AdLoader
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.ui.banner.BannerView
import app.ui.banner.host.HostFactory
import app.util.codec.decryptBase64
import com.drakeet.multitype.ItemViewBinder

class FrameItemBinder(
    val scope: LifecycleOwner,
    var tag: String
) :
    ItemViewBinder<ImageSize, PlaceholderViewHolder>() {
    override fun onBindViewHolder(holder: PlaceholderViewHolder, item: ImageSize) {
        val target = item.target
        // A null target means no load has been made for this item yet. A non-null result kept in
        // item.target sends later binds to the else branch.
        if (target == null) {
            // Belum ada iklan di item ini — muat baru
            item.target =
                AdLoader.instance.loadAdWithSize(
                    tag,
                    HostFactory.createHost(holder.itemView as ViewGroup),
                    scope,
                    BannerView(decryptBase64(byteArrayOf(), 92)),
                    consumer = NoOpConsumer.instance
                )
        } else {
            // Sudah pernah dimuat sebelumnya, cukup teruskan container yang baru
            target.matches(HostFactory.createHost(holder.itemView as ViewGroup))
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlaceholderViewHolder {
        val f = FrameLayout(parent.getContext())
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        f.setLayoutParams(ViewGroup.LayoutParams(-1, -2))
        f.setId(ViewCompat.generateViewId())

        f.setSaveEnabled(false)
        return PlaceholderViewHolder(f)
    }
}
