/*
 * Defines a badge tab item of type 701 that returns a route whenever the account is not
 * restricted, without the TabsUtil lookup made by the other items that check restriction;
 * getFragment always returns null.
 */
package app.ui.tabs.items

import common.text.StringDecoder
import androidx.fragment.app.Fragment
import app.bootstrap.AppSdk
import app.bootstrap.EventBroadcaster
import app.feed.route.RouteFragmentSingle
import app.ui.pager.item.BadgeItem
import app.util.codec.StringCodec
import io.reactivex.rxjava3.core.Observable
import net.rmkandroidrza.dwuctsalgebra.R

class LockedTabItem : BadgeItem() {
    override fun getType(): Int {
        return 701
    }

    override fun getIcon(): Int {
        return R.drawable.fpf
    }

    override fun getScreenName(): String {
        return StringCodec.decode(byteArrayOf(), 51)
    }

    override fun trackScreen() {
        EventBroadcaster.instance.track(StringDecoder.decode(byteArrayOf(), 245))
    }

    override fun getPresenter(): Observable<Fragment>? {
        // Unlike the restriction checks in the other items, this one returns null without writing
        // a log entry.
        if (AppSdk.AccountState.isRestricted()) {
            return null
        }
        return RouteFragmentSingle(StringDecoder.decode(byteArrayOf(), 125))
    }

    override fun getFragment(): Fragment? {
        return null
    }
}
