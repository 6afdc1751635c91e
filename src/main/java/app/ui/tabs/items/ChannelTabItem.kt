/*
 * Defines a badge tab item of type 700 whose getPresenter always returns a route, with no
 * account-restriction or item-lookup check, unlike BaseTabItem and DefaultTabItem; getFragment
 * returns null, so that route is its only content source.
 */
package app.ui.tabs.items

import common.text.StringDecoder
import androidx.fragment.app.Fragment
import app.bootstrap.EventBroadcaster
import app.feed.route.RouteFragmentSingle
import app.ui.pager.item.BadgeItem
import app.util.codec.StringCodec
import io.reactivex.rxjava3.core.Observable
import net.rmkandroidrza.dwuctsalgebra.R

class ChannelTabItem : BadgeItem() {
    override fun getType(): Int {
        return 700
    }

    override fun getIcon(): Int {
        return R.drawable.aon
    }

    override fun getScreenName(): String {
        return StringCodec.decode(byteArrayOf(), 211)
    }

    override fun trackScreen() {
        EventBroadcaster.instance.track(StringCodec.decode(byteArrayOf(), 234))
    }

    override fun getPresenter(): Observable<Fragment>? {
        // A new route object is built on every call rather than kept and reused.
        return RouteFragmentSingle(StringDecoder.decode(byteArrayOf(), 50))
    }

    override fun getFragment(): Fragment? {
        return null
    }

}
