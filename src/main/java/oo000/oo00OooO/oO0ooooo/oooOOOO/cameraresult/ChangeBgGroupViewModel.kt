/*
 * Turns a model list response into grid cells for one background type. It buckets models by type,
 * keeps only the requested bucket, and orders it by numeric sort. Each model then becomes an
 * ItemInfo sized for a two-column grid, and the list is published on groupedItems.
 */
package oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult

import app.ui.display.ScreenSize
import app.base.ui.BaseViewModel
import app.dialog.animation.DimenUtils
import app.net.http.ModelItem
import app.net.http.ModelListResponse
import app.camera.image.LogHelper2
import app.guide.model.ItemInfo
import app.util.codec.text.cipher.decryptBase64
import app.util.strings.builder.appendDecoded
import kotlin.math.abs
import common.observable.ObservableSource
import shared.text.StringDecoder

class ChangeBgGroupViewModel : BaseViewModel() {
    val groupedItems: ObservableSource<List<ItemInfo>> = ObservableSource()

    fun loadGroupItems(imageData: ModelListResponse, type: String) {
        val result = ArrayList<ItemInfo>()
        val groups = LinkedHashMap<String, ArrayList<ModelItem>>()
        for (item in imageData.models.orEmpty()) {
            // Every model, not only those of the requested type, needs a non-null type, or the
            // whole load throws.
            groups.getOrPut(item.type!!) { ArrayList<ModelItem>() }.add(item)
        }
        // Two items per row; the item height is 4/3 of its width.
        val itemWidth = (ScreenSize.screenWidth() - DimenUtils.dpToPx(30.0f)) / 2
        // For example, a 1080 px screen where 30 dp is 90 px gives a width of (1080 - 90) / 2 =
        // 495 and a height of 495 * 4 / 3 = 660.
        val itemHeight =( itemWidth *4) /3
        LogHelper2.instance.log(
            StringDecoder.decode(byteArrayOf(), 61) + abs(ScreenSize.screenWidth()) +
                decryptBase64(byteArrayOf(), 255)  + itemWidth
        )
        // When no model has the requested type, nothing is added and an empty list is still
        // published.
        groups[type]?.let { sortedItems ->
            for (item in sortedItems.sortedWith(IdComparator())) {
                // Null typeSort, sort, url, name or likeCount values throw here and stop the whole
                // list from being published.
                result.add(
                    ItemInfo(
                        item.typeSort!!,
                        item.sort!!,
                        item.url!!,
                        item.name!!,
                        appendDecoded(byteArrayOf(), 138, StringBuilder().append(item.useCount)),
                        item.likeCount!!,
                        itemWidth,
                        itemHeight
                    )
                )
            }
        }
        groupedItems.setValue(result)
    }

    private class IdComparator : Comparator<ModelItem> {
        /**
         * Sort strings are compared as integers in ascending order, so "10" comes after "9"; a
         * non-numeric value throws.
         */
        override fun compare(first: ModelItem, second: ModelItem): Int {
            return compareValues(first.sort!!.toInt(), second.sort!!.toInt())
        }
    }
}
