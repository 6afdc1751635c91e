/*
 * Binds a mixed list of Options rows to two layouts: image rows load item.label into an ImageView
 * with Glide, cross-fading and center-cropping, and every other row shows an ad. An ad is
 * requested only on its row's first bind, and the result is cached on item.target, so later binds
 * reuse it.
 */
package app.ad.list

import ad.config.AdLoader
import android.view.ViewGroup
import android.widget.ImageView
import app.model2.Options
import app.ui.banner.host.HostFactory
import app.util.codec.decryptBase64
import com.bumptech.glide.Glide
import app.util.image.request.DrawableTransitions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import core.ad.callback.AdItemImpl
import androidx.lifecycle.LifecycleOwner
import net.rmkandroidrza.dwuctsalgebra.R

class AdImageAdapter(
    data: MutableList<Options>,
    private val listener: LifecycleOwner,
) : BaseMultiItemQuickAdapter<Options, BaseViewHolder>(data) {

    init {
        // 添加不同的 item 布局
        addItemType(TYPE_IMAGE, R.layout.yq4)
        addItemType(TYPE_AD, R.layout.bz)
    }

    override fun convert(holder: BaseViewHolder, item: Options) {
        // The view type comes from each item's type through BaseMultiItemQuickAdapter; any type
        // other than TYPE_IMAGE falls into the ad branch.
        when (holder.itemViewType) {
            TYPE_IMAGE -> {
                val imageView = holder.getView<ImageView>(R.id.auo)
                Glide.with(imageView)
                    .load(item.label)
                    .transition(DrawableTransitionOptions().transition(DrawableTransitions.crossFadeFactory))
                    .centerCrop()
                    .into(imageView)
            }
            else -> {
                val container =
                    holder.getView<ViewGroup>(R.id.klw)
                // A new host is built around the container on every bind, because a recycled
                // holder may now show a different item.
                val host = HostFactory.createHost(container)
                // A null target means no ad has been loaded for this item yet; the adapter's
                // LifecycleOwner is passed along with the request.
                if (item.target == null) {
                    // 广告 Item
                    item.target =
                        AdLoader.instance.loadAdWithSize(
                        decryptBase64(ByteArray(0), 241),
                        host,
                        listener,
                        AdItemImpl(),
                            consumer = AdSourceConsumer
                    )
                } else {
                    // Hands the cached target the host for the current container instead of
                    // loading again.
                    item.target?.matches(host)
                }
            }
        }
    }

    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_AD = 2
    }
}
