/*
 * Builds an ad view wrapped in a ScaledFrameLayout. createView asks the subclass for an AdInfo
 * through createAdapter, picks a banner creator from the config, the subclass type and the AdInfo
 * index, and builds the ad through it. It then moves the ad's padding and size data onto the
 * wrapper. Subclasses also supply type and onLayoutReady, which runs once the wrapper has been
 * laid out.
 */
package app.ad.view

import ad.config.AdConfig
import ad.config.model.AdInfo
import ad.events.AdContainer
import ad.manager.callback.AdInstance
import android.content.Context
import android.view.View
import app.ad.filter.model.AdRequest
import app.ui.banner.view.BannerCreator
import app.ui.image.ScaledFrameLayout
import app.util.codec.decryptBase64
import app.ui.banner.CardViewBinder as DefaultBannerCreator
import app.ui.banner.PanelViewBinder as IndexedBannerCreator
import app.ui.banner.RowViewBinder as SourceBannerCreator
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.SoftReference

abstract class AdViewLoader{

    var viewRef: SoftReference<View>? = null

    @Throws(Exception::class)
    fun createView(request: AdRequest, container: AdContainer, instance: AdInstance):View{

        val context = container.getContext()?: throw Exception(
            decryptBase64(byteArrayOf(), 52)
        )

        val adInfo = createAdapter(
            context,
            request.name,
            container.getFragmentHost(), instance
        )

        val type = this.type
        // The source creator needs both a source config and a matching type; otherwise index 4
        // prefers the request's parent creator and any other index its owner creator, each falling
        // back to a default.
        val creator: BannerCreator = if(AdConfig.instance.sourceConfig != null && (type == decryptBase64(byteArrayOf(), 66))){
            SourceBannerCreator()
        }else{
            if(adInfo.index == 4){
                request.parent?: IndexedBannerCreator()
            }else{
                request.owner?: DefaultBannerCreator()
            }
        }

        var container = ScaledFrameLayout(context)
        // onLayoutReady runs at once if layout is already settled, or else from a listener that
        // removes itself on the first layout change, so it fires only once.
        if(container.isLaidOut && !container.isLayoutRequested){
            onLayoutReady()
        }else{
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    onLayoutReady()
                }
            })
        }

        // Throws NullPointerException if the creator returns null.
        val adView = creator.createView(context, container, adInfo)!!
        // 添加padding
        container.setPadding(adView.paddingStart, adView.paddingTop, adView.paddingEnd, adView.paddingBottom)

        // The padding now sits only on the wrapper, so it is not applied twice.
        adView.setPadding(0, 0, 0, 0)

        container.contentWidth = adInfo.displayCount
        container.contentHeight = adInfo.sortOrder
        container.layoutMode = adInfo.index
        container.scale = 1.0f

        container.addView(adView)

        return container



    }


    abstract fun createAdapter(
        context: Context,
        adRatio: String,
        hostLifecycleOwner: LifecycleOwner?,
        adInstance: AdInstance?
    ): AdInfo

    abstract val type: String

    abstract fun onLayoutReady(): Boolean

    companion object {
        init {
            // the decoded value is not used
            decryptBase64(byteArrayOf(), 0)
        }
    }

}
