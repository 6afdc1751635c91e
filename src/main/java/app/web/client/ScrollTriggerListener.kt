/*
 * Fires a one-shot action per fragment once the page scrolls far enough, passing the fragment's
 * URL to a resolved provider.
 */
package app.web.client

import android.view.View
import app.navigation2.RouteLocator
import com.tz.gg.pipe.us.DoIProvider2
import com.tz.gg.pipe.web.WebFragment
import me.jessyan.autosize.utils.ScreenUtils
import shared.text.StringDecoder

class ScrollTriggerListener(@JvmField val fragment: WebFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (fragment.backHandled.get()) {
            // 已经触发过了，不再触发
            return
        }

        // The threshold is two-thirds of the screen height in integer pixels; a 1920-pixel screen
        // gives 1920 * 2 / 3 = 1280. backHandled is set even when no provider resolves.
        if (scrollY >= ScreenUtils.getScreenSize(fragment.activity)[1] * 2 / 3) {
            (RouteLocator.resolve(StringDecoder.decode(byteArrayOf(), 94)) as DoIProvider2?)?.accept(fragment.url)
            fragment.backHandled.set(true)
        }
    }

}
