/*
 * Defines a badge tab item of type 702 that, like ChannelTabItem, always returns a new
 * RouteFragmentSingle from getPresenter with no account or item check, and null from getFragment;
 * every string it uses comes from StringDecoder.
 */
package app.ui.tabs.items

import common.text.StringDecoder
import androidx.fragment.app.Fragment
import app.bootstrap.EventBroadcaster
import app.feed.route.RouteFragmentSingle
import app.ui.pager.item.BadgeItem
import io.reactivex.rxjava3.core.Observable
import net.rmkandroidrza.dwuctsalgebra.R

class ShortcutTabItem : BadgeItem() {
    override fun getType(): Int {
        return 702
    }

    override fun getIcon(): Int {
        return R.drawable.y1r
    }

    override fun getScreenName(): String {
        return StringDecoder.decode(byteArrayOf(), 16)
    }

    override fun trackScreen() {
        EventBroadcaster.instance.track(StringDecoder.decode(byteArrayOf(), 175))
    }

    override fun getPresenter(): Observable<Fragment>? {
        return RouteFragmentSingle(StringDecoder.decode(byteArrayOf(), 248))
    }

    override fun getFragment(): Fragment? {
        return null
    }

}
