/*
 * Runnable that builds a rounded FrameLayout, sizes and places it over the given WebView, and
 * hands it to AdLoader as a banner container. Its size and offsets come from the real display
 * size, the app display metrics, the WebView height, the constructor width and height, and an
 * optional extra bottom height. The new layout replaces every existing child of the WebView. When
 * the callback holds an activity, the layout is stored as the callback's adContainer and a
 * ResultCallback reports the load outcome.
 */
package app.h5.web

import ad.config.AdConfig
import ad.config.AdLoader
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import app.base.ui.widget.drawable.shape.round.ProgressDrawable
import app.util.codec.ByteStringDecoder
import kit.android.view.dimension.dp2px
import vl.xk.zn.Ktly as H5PlayActivity
import text.codec.StringDecoder

class AdLayoutTask(
    private val config: H5PlayActivity.WebDrawCallback,
    private val context: Context,
    private val webView: WebView,
    private val width: Int,
    private val height: Int
) : Runnable {

    override fun run() {
        val layout = FrameLayout( context )
        val metrics = DisplayMetrics()

        (context.getSystemService( Context.WINDOW_SERVICE ) as WindowManager)
            .defaultDisplay.getRealMetrics( metrics )

        val applicationContext = context.applicationContext
        val app = applicationContext.resources

        // A resource flag looked up by name decides whether the extra height is counted; a missing
        // resource (id 0) leaves it false.
        val result = app.getIdentifier( StringDecoder.decode( byteArrayOf(), 55 ), StringDecoder.decode( byteArrayOf(), 85 ), ByteStringDecoder.decode( byteArrayOf(), 53 ) )
        var bool = false

        if (result > 0) {
            bool = app.getBoolean( result )
        }

        // A system property read by reflection may override the resource flag
        try {
            val clz = Class.forName( StringDecoder.decode( byteArrayOf(), 117 ) )
            val sysMethod = clz.getMethod( StringDecoder.decode( byteArrayOf(), 120 ), String::class.java )

            // Only the two matching property values change the flag; any other value, or a
            // reflection failure swallowed below, keeps the resource result.
            when (sysMethod.invoke( clz, StringDecoder.decode( byteArrayOf(), 44 ) ) as String) {
                StringDecoder.decode( byteArrayOf(), 126 ) -> bool = false

                StringDecoder.decode( byteArrayOf(), 25 ) -> bool = true
            }
        } catch (e: Exception ) {

        }

        // Stays 0 unless the flag is set and the dimension resource exists.
        var stationHeight = 0

        if (bool) {
            val resources2 = applicationContext.resources
            val resId = resources2.getIdentifier( StringDecoder.decode( byteArrayOf(), 180 ), ByteStringDecoder.decode( byteArrayOf(), 243 ), StringDecoder.decode( byteArrayOf(), 100 ) )

            if (resId > 0) {
                stationHeight = resources2.getDimensionPixelSize( resId )
            }
        }

        // These come from the real display metrics, which include system decorations, while the
        // app metrics below can be smaller.
        val width = metrics.widthPixels
        val height = metrics.heightPixels

        val app1 = context.resources
        val appMetrics = app1.displayMetrics

        val appWidth = appMetrics.widthPixels
        val appHeight = appMetrics.heightPixels

        // realHeight is the screen height not covered by the WebView; bottomHeight further removes
        // 24 dp and stationHeight.
        val realHeight = height - webView.height
        val bottomHeight = realHeight - webView.context.dp2px( 24 ) - stationHeight
        val webPadding = webView.context.dp2px( 24 )

        // The constructor width, less 40 dp, is scaled against the app height, and the constructor
        // height against the app width.
        val heightScale = (this.width - webView.context.dp2px( 40 )).toFloat() / appHeight
        val widthScale = this.height.toFloat() / appWidth

        val marginTop = (height - bottomHeight - webPadding - stationHeight) * heightScale
        val marginLeft = widthScale * width

        val paddingLeft = webView.context.dp2px( 10 )
        val paddingRight = webView.context.dp2px( 36 )

        // Takes the height left below marginTop, stretches it by 4/2.3 and subtracts padding. For
        // example, 230 px left after paddingLeft gives 400 before paddingRight and twice
        // paddingLeft come off.
        var adWidth = ((height - (bottomHeight + marginTop + webPadding) - stationHeight - 2 * paddingLeft)
                * 4 / 2.3 - paddingRight - 2 * paddingLeft).toInt()

        val layoutParams = ViewGroup.MarginLayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )

        // An ad wider than the screen falls back to the screen width minus both side margins; a
        // non-positive width keeps MATCH_PARENT.
        if (adWidth > width) {
            adWidth = width - marginLeft.toInt() * 2
        }

        if (adWidth > 0) {
            layoutParams.width = adWidth
        }

        layout.layoutParams = layoutParams

        // Centres adWidth horizontally; the integer division runs before the conversion to double.
        layout.translationX = ((width - adWidth) / 2 * 1.0).toFloat()
        layout.translationY = ((marginTop + paddingLeft) * 1.0).toFloat()

        layout.setBackgroundDrawable( ProgressDrawable( null, -1 ).apply { radius = 8.0f } )

        // Clearing children first means repeated runs leave a single container.
        webView.removeAllViews()
        webView.addView( layout )

        if (config.activity != null) {
            val placementId = config.placementId.orEmpty()

            config.adContainer = layout

            val rule = AdConfig.instance.findAd( placementId )

            // A placement with no configured rule passes an empty type.
            val type = rule?.type ?: ""

            AdLoader.instance.loadBannerView( placementId, layout, config.activity, ResultCallback<Any>(type, placementId, config, layout) )
        }
    }
}
