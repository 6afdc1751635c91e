/*
 * Defines an open badge tab item of type 4. It yields a route only when the account is not
 * restricted and TabsUtil finds a matching item, and returns null in every other case.
 * ExtraTabItem extends it and inherits its icon, screen name and tracking.
 */
package app.ui.tabs.items

import common.text.StringDecoder
import androidx.fragment.app.Fragment
import app.bootstrap.AppSdk
import app.bootstrap.EventBroadcaster
import app.feed.route.RouteFragmentSingle
import app.file.Logger
import app.tabs.TabsUtil
import app.ui.pager.item.BadgeItem
import app.util.codec.StringCodec
import io.reactivex.rxjava3.core.Observable
import net.rmkandroidrza.dwuctsalgebra.R

open class DefaultTabItem : BadgeItem() {

    override fun getType(): Int {
        return 4
    }

    override fun getIcon(): Int {
        return R.drawable.p9
    }

    override fun getScreenName(): String {
        return StringCodec.decode(byteArrayOf(), 12)
    }

    override fun trackScreen() {
        EventBroadcaster.instance.track(StringDecoder.decode(byteArrayOf(), 131))
    }

    override fun getPresenter(): Observable<Fragment>? {
        // The restriction check comes first, so a restricted account gets null and a log entry
        // without any item lookup being made.
        if (AppSdk.AccountState.isRestricted()) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 61)).log(
                StringCodec.decode(byteArrayOf(), 136)
            )
            return null
        }
        if (TabsUtil.findItemByType(StringDecoder.decode(byteArrayOf(), 110)) != null) {
            return RouteFragmentSingle(StringCodec.decode(byteArrayOf(), 16))
        }
        return null
    }

    override fun getFragment(): Fragment? {
        return null
    }

}
