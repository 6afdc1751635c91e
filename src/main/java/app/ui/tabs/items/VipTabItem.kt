/*
 * Extends BaseTabItem as type 801, keeping its icon, screen name and tracking but supplying its
 * own presenter. That presenter gives null for a restricted account, a route only when TabsUtil
 * finds the matching item, and null otherwise.
 */
package app.ui.tabs.items

import common.text.StringDecoder
import androidx.fragment.app.Fragment
import app.bootstrap.AppSdk
import app.feed.route.RouteFragmentSingle
import app.file.Logger
import app.tabs.TabsUtil
import app.util.codec.StringCodec
import io.reactivex.rxjava3.core.Observable

class VipTabItem : BaseTabItem() {

    override fun getType(): Int {
        return 801
    }

    override fun getPresenter(): Observable<Fragment>? {
        if (AppSdk.AccountState.isRestricted()) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 215)).log(
                StringDecoder.decode(byteArrayOf(), 85)
            )
            return null
        }
        if (TabsUtil.findItemByType(StringCodec.decode(byteArrayOf(), 0)) != null) {
            return RouteFragmentSingle(StringCodec.decode(byteArrayOf(), 88))
        }
        return null
    }
}
