/*
 * Adapts a BannerHost to the ADContainer interface that the imported package declares. Every
 * lookup goes through host. The parent ViewGroup is host.parent. The activity is host.activity, or
 * else it is taken from the parent view's context. addADView puts ad views into that parent, so
 * host and its parent must be set before an ad arrives.
 */
package ad.events

import androidx.lifecycle.LifecycleOwner
import lib.strings.StringDecoder
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.banner.api.BannerHost
import app.util.codec.decryptBase64
import com.vimedia.ad.common.ADContainer as AdHost

class AdContainer() : AdHost {

    @JvmField
    var host: BannerHost? = null

    /**
     * Throws when the view is null or there is no parent, and puts placementId into the message.
     */
    override fun addADView(view: View?, placementId: String?) {
        if (view == null) throw Exception(StringDecoder.decode(byteArrayOf(), 28) + placementId + "]")
        val viewGroup = this.getParent() ?: throw Exception(decryptBase64(byteArrayOf(), 113) + placementId + "]")
        // Clearing first leaves the parent holding only the newest ad view.
        viewGroup.removeAllViews()
        viewGroup.addView(view)
    }

    override fun getActivity(): Activity? {
        var activity: Activity? = host?.activity
        if (activity == null) {
            val context = getParent()?.context
            if (context != null) {
                activity = when (context) {
                    is Activity -> context
                    is ContextWrapper -> {
                        // Only one wrapper layer is unwrapped, so a wrapper around another wrapper
                        // gives null.
                        val innerContext = context.baseContext
                        if (innerContext is Activity) innerContext else null
                    }
                    else -> null
                }
            }
        }
        return activity
    }

    fun getContext(): Context? {
        return host?.activity ?: host?.parent?.context
    }

    override fun getParent(): ViewGroup? {
        return host?.parent
    }

    /**
     * Unlike getActivity, this starts from getContext and returns a value only when the activity
     * is a FragmentActivity.
     */
    fun getFragmentHost(): LifecycleOwner? {
        val context = getContext() ?: return null
        val activity:Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> {
                val baseContext = context.baseContext
                if (baseContext is Activity) baseContext else null
            }
            else -> null
        }
        if (activity is FragmentActivity) {
            return activity as LifecycleOwner
        }
        return null
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 189)
        }
    }
}
