/*
 * Hosts a wallpaper detail screen registered under the router path on the class. readIntentExtras
 * stores the start index and the item list from the launching intent. setupWindow reads index and
 * items, so it depends on readIntentExtras having run first. setupWindow lays the window out full
 * screen under a transparent status bar and broadcasts an event. It then builds a routed fragment
 * carrying the index and list and adds it over the content view with a fade.
 */
package wallpaper.detail

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Route

import core.strings.StringDecoder

import app.bootstrap.EventBroadcaster
import app.routing.RouteBuilder
import app.ui.base.callback.ActivityCallback
import app.util.codec.Base64DecryptKt

@Route(path = "/wallpaper/detail/main")
class WallpaperDetailActivity : ActivityCallback() {
    var index = 0
    var items: List<Any>? = ArrayList()

    override fun setupWindow() {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attributes = attributes
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                this.attributes = attributes
            }
        }
        // This overwrites the flags set above, dropping LAYOUT_STABLE and adding the light status
        // bar flag so the status icons are drawn dark.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        EventBroadcaster.broadcast(Base64DecryptKt.decrypt(byteArrayOf(), 83))
        val fragment = RouteBuilder.getInstance()
            .build(Base64DecryptKt.decrypt(byteArrayOf(), 52))
            .withInt(Base64DecryptKt.decrypt(byteArrayOf(), 198), index)
            .withParcelableArrayList(Base64DecryptKt.decrypt(byteArrayOf(), 201), items as ArrayList<out Parcelable>)
            .navigation() as? Fragment
        // as? gives null when navigation returns no Fragment, and then nothing is added.
        if (null != fragment) {
            supportFragmentManager.run {
                beginTransaction().apply {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    add(android.R.id.content, fragment, fragment.javaClass.simpleName)
                }.commit()
            }
        }
    }

    override fun readIntentExtras(extras: Bundle?) {
        val intentExtras = intent.extras
        // The !! throws when the intent has no extras; getInt returns 0 when the key is absent.
        index = intentExtras?.getInt(StringDecoder.decode(byteArrayOf(), 253))!!
        items = intentExtras!!.getParcelableArrayList<Parcelable>(Base64DecryptKt.decrypt(byteArrayOf(), 55))!!
    }
}
