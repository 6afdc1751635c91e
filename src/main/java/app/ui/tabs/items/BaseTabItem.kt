/*
 * Defines an open badge tab item of type 3. Its route is offered only for an unrestricted account,
 * and only while TabsUtil finds a matching item; in every other case getPresenter returns null.
 * getFragment always returns null, so the route from getPresenter is the only content source.
 * VipTabItem extends this class and inherits its icon, screen name and tracking, while replacing
 * the type and the presenter.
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

open class BaseTabItem : BadgeItem() {


    override fun getScreenName(): String {
        return StringCodec.decode(byteArrayOf(), 9)
    }

    override fun trackScreen() {
        EventBroadcaster.instance.track(StringDecoder.decode(byteArrayOf(), 83))
    }

    override fun getIcon(): Int {
        return R.drawable.cmy
    }

    override fun getPresenter(): Observable<Fragment>? {
        // A restricted account is handled before the item lookup: it logs and returns null, so no
        // route is built for it.
        if (AppSdk.AccountState.isRestricted()) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 69))
                .log(StringDecoder.decode(byteArrayOf(), 87))
            return null
        }
        // Only offered while the backing item is present
        return if (TabsUtil.findItemByType(StringCodec.decode(byteArrayOf(), 173)) != null)
            RouteFragmentSingle(StringDecoder.decode(byteArrayOf(), 53)) else null
    }

    override fun getType(): Int {
        return 3
    }

    override fun getFragment(): Fragment? {
        return null
    }

}
