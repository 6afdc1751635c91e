/*
 * On a click, reports CLOSE to the item's status callback first and then closes the hosting
 * screen.
 */
package app.ad.screen

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class ActionClickListener(val item: AdItem) : View.OnClickListener {

    override fun onClick(view: View) {
        item.statusCallback.accept(AdStatus.CLOSE)
        AdItem.closeSelf(item)
    }

}
