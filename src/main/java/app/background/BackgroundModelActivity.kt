/*
 * Hosts a routed screen that takes an item index, a style index and a list of parcelable
 * backgrounds from its launch intent and passes them on to the fragment that ARouter builds for
 * another route. readExtras fills the three fields and setupContent reads them when it builds the
 * navigation request. If setupContent ran first, it would send the defaults 0, 0 and an empty
 * list. readExtras also updates a stored counter and sets a stored flag in CacheStore's key-value
 * store.
 */
package app.background

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import common.base.ui.page.activity.core.ActivityCallback
import common.codec.text.impl.core.TextDecoder
import common.codec.view.impl.BuilderStringDecoder
import app.bootstrap.EventBroadcaster
import app.camera.image.CacheStore
import support.strings.StringDecoder

@Route(path = "/change/background/model/main")
class BackgroundModelActivity : ActivityCallback() {

    /**
     * Item index from the intent, passed unchanged to the hosted fragment. It stays 0 until
     * readExtras runs.
     */
    private var itemIndex = 0

    private var styleIndex = 0

    /**
     * Starts as an empty ArrayList so the cast to ArrayList<Parcelable> at navigation still
     * succeeds. readExtras replaces it with the intent's list.
     */
    private var backgrounds: List<Any> = ArrayList()

    override fun setupContent() {
        window.also {
            it.statusBarColor = Color.TRANSPARENT
            BuilderStringDecoder.applySystemUiVisibility(
                byteArrayOf(), 128, it.decorView,
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            )
            // Cutout mode exists only from Android P. The attributes object must be assigned back
            // to the window for the short-edges mode to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attributes = it.attributes
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                it.attributes = attributes
            }
        }.decorView.apply {
            // This assignment replaces all system UI flags set earlier on the decor view. The
            // light status bar flag draws dark icons over the transparent bar.
            systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        // Sends an event through the shared broadcaster before the fragment is requested.
        EventBroadcaster.instance.broadcast(StringDecoder.decode(byteArrayOf(), 207))

        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 231))
            .withInt(StringDecoder.decode(byteArrayOf(), 93), itemIndex)
            .withInt(TextDecoder.decode(byteArrayOf(), 171), styleIndex)
            .withParcelableArrayList(StringDecoder.decode(byteArrayOf(), 183), (backgrounds as ArrayList<Parcelable>)).navigation()
            .let {
                // navigation() returns Object. If the route does not yield a Fragment, nothing is
                // attached and the content area stays empty.
                if (it is Fragment) {
                    supportFragmentManager.beginTransaction()
                        .also { transaction ->
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            // Replaces whatever is in the window's content view. The tag is the
                            // fragment class's simple name, so the fragment can be looked up by
                            // that tag later.
                            transaction.replace(android.R.id.content, it, it::class.java.simpleName)
                            // Lets the commit go through even after state was saved, but then the
                            // transaction is not kept across a restore.
                            transaction.commitAllowingStateLoss()
                        }
                }
            }

    }

    override fun readExtras(bundle: Bundle) {
        val extras = intent.extras
        // Both lines force non-null, so a launch without extras throws. A missing int key gives 0.
        itemIndex = extras?.getInt(TextDecoder.decode(byteArrayOf(), 16))!!
        styleIndex = extras!!.getInt(StringDecoder.decode(byteArrayOf(), 32))
        // getParcelableArrayList returns null for an absent key, so a missing list also throws
        // here.
        backgrounds = extras.getParcelableArrayList<Parcelable>(TextDecoder.decode(byteArrayOf(), 28))!!
        CacheStore.apply {
            // Writes one more than the stored int, read with default 0. For example, nothing
            // stored gives 1 and a stored 4 gives 5.
            instance.kv.encode(TextDecoder.decode(byteArrayOf(), 240), (instance.kv.decodeInt(StringDecoder.decode(byteArrayOf(), 124), 0) + 1))
            // Sets this boolean flag to true on every call.
            instance.kv.encode(StringDecoder.decode(byteArrayOf(), 134), true)
        }
    }
}
