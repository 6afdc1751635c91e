/*
 * Builds the grid items for one category page. It picks out this observer's type from the
 * response, sorts those images, and wraps each in a SessionInfo with a computed cell size. After
 * every fourth entry it inserts an ImageSize marker, then replaces the page view model's items
 * with the result.
 */
package app.ui.pagelist

import app.camera.image.LogHelper2
import app.ui.display.ScreenSize
import app.dialog.animation.DimenUtils
import app.feed.adapter.ImageSize
import app.guide.model.SessionInfo
import app.net.http.ImageListResponse
import app.util.codec.decryptBase64
import app.util.text.StringCodec
import app.wallpaper.viewmodel.ItemIdAscComparator
import androidx.lifecycle.Observer
import core.strings.StringDecoder
import kotlin.math.absoluteValue

class TabItemsObserver<T> constructor(
    val pageFragment: PageListFragment,
    val type: String
) : Observer<T> {
    override fun onChanged(t: T) {
        val tt = t as ImageListResponse

        // When images is null, the map is null and an empty list is published.
        val fixItems = tt.images?.groupBy { it.type }

        // Two columns share the screen width minus 30dp. For example, 1080px wide with 30dp = 90px
        // gives (1080 - 90) / 2 = 495, and a height of 495 * 16 / 9 = 880.
        val itemWidth = (ScreenSize.screenWidth() - DimenUtils.dpToPx(30F)) / 2
        val itemHeight = itemWidth * 16 / 9
        LogHelper2.logger.log(
            "${decryptBase64(byteArrayOf(), 111)}${ScreenSize.screenWidth().absoluteValue}" +
                "${decryptBase64(byteArrayOf(), 40)}${itemWidth}"
        )
        LogHelper2.logger.log("${StringDecoder.decode(byteArrayOf(), 171)}${type}")
        val itemList = mutableListOf<Any>()
        // When no image has this type, itemList stays empty and is still published.
        fixItems?.get(type)?.let { imageItems ->
            imageItems.sortedWith(ItemIdAscComparator<Any>()).forEachIndexed { index, item ->
                itemList.add(
                    SessionInfo(
                        item.typeSort!!,
                        item.sort!!,
                        item.url!!,
                        item.preUrl!!,
                        item.fileType!!,
                        item.name!!,
                        StringCodec.appendDecoded(byteArrayOf(), 215, StringBuilder().append(item.useCount)),
                        item.likeCount!!,
                        itemWidth,
                        itemHeight,
                        false
                    )
                )
                // Using index + 1 places a marker after the 4th, 8th and later images. For
                // example, 10 images yield 12 entries.
                if ((index + 1) % 4 == 0) {
                    // 每增加四条数据，附加图片预览的真实宽高
                    itemList.add(
                        ImageSize(
                            width = itemWidth,
                            height = itemHeight
                        )
                    )
                }
            }
        }

        pageFragment.getListViewModel().items.setValue(itemList)
    }
}
