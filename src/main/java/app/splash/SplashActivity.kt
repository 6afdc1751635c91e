/*
 * Sets up a startup screen: initScreen switches the window to a fullscreen immersive layout, sets
 * the launch source to UNLOCK when the launch intent has a URI with a scheme, and then shows the
 * splash layout. When openTargetPage is called, it asks the ad loader whether an ad is ready and
 * navigates through RouteBuilder, passing whether routeTarget is non-empty as a boolean extra.
 */
package app.splash

import android.os.Build
import android.view.WindowManager
import ad.config.AdLoader
import app.bootstrap.AppSdk
import app.animation.fly.AppStatus
import app.routing.RouteBuilder
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.openlib.ui.SimpleStartupActivity
import net.rmkandroidrza.dwuctsalgebra.R
import util.codec.StringDecoder

class SplashActivity : SimpleStartupActivity() {

    /**
     * JvmField exposes this as a plain Java field; an empty string is sent to the next page as
     * false.
     */
    @JvmField
    var routeTarget: String = ""

    override fun getRequiredPermissions(): Array<String> {
        val mode = app.model3.Constants.DEFAULT_MODE
        return if (AppSdk.AccountState.shouldSkipPermissions()) {
            arrayOf()
        } else {
            arrayOf()
        }
    }

    override fun openTargetPage(): Int {
        AdLoader.instance.isAdReady(app.core.base.state.type.Constants.TEXT)
        RouteBuilder.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 11))
            .withBoolean(StringDecoder.decode(byteArrayOf(), 5), routeTarget.isNotEmpty())
            .navigation()
        return 0
    }

    override fun initScreen() {
        // Fullscreen: hide system bars.
        val window = window
        val decorView = window.decorView
        // Immersive sticky, laid out behind and hiding the status and navigation bars.
        decorView.systemUiVisibility = 5638

        // Let content extend into display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The changed cutout mode only takes effect once the attributes are assigned back to
            // the window.
            window.attributes = attrs
        }

        // ---- Intent data processing ----
        val data = intent.data
        // A launch URI that has a scheme marks the source as UNLOCK; with no URI, or one without a
        // scheme, the source is left as it was.
        if (data != null && data.scheme != null) {
            AppStatus.setSource(Source.UNLOCK)
        }

        setContentView(R.layout.activity_splash)
    }
}
