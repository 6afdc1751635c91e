/*
 * Extends DefaultTabItem as type 800, keeping its icon, screen name and tracking. It replaces the
 * presenter with one that follows the same restriction and lookup rules, and also seeds a value in
 * MmkvStore before it returns the route.
 */
package app.ui.tabs.items

import common.text.StringDecoder
import androidx.fragment.app.Fragment
import app.bootstrap.AppSdk
import app.feed.route.RouteFragmentSingle
import app.file.Logger
import app.routing.config.MmkvStore
import app.tabs.TabsUtil
import app.util.codec.StringCodec
import io.reactivex.rxjava3.core.Observable

class ExtraTabItem : DefaultTabItem() {

    override fun getType(): Int {
        return 800
    }

    override fun getPresenter(): Observable<Fragment>? {
        if (AppSdk.AccountState.isRestricted()) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 66)).log(
                StringCodec.decode(byteArrayOf(), 245)
            )
            return null
        }
        if (TabsUtil.findItemByType(StringDecoder.decode(byteArrayOf(), 18)) != null) {
            // Seed the stored value when it has not been set yet
            if (MmkvStore.instance.getStoredInt() == 0) {
                // This write happens only on the path that returns a route, so a restricted
                // account or a missing item never causes it.
                MmkvStore.instance.kv.encode(StringDecoder.decode(byteArrayOf(), 73), 2)
            }
            return RouteFragmentSingle(StringDecoder.decode(byteArrayOf(), 22))
        }
        return null
    }
}
