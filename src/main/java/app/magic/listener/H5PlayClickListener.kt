/*
 * Click handler that reports an event and then, if the fragment has an activity, looks up an
 * H5Play service through RouteLocator and asks whether it is available.
 */
package app.magic.listener

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.app.Activity
import android.view.View
import app.bootstrap.EventBroadcaster
import app.navigation2.RouteLocator
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import com.toolkit.codec.text.decode.StringCodec
import com.tz.gg.pipe.h5.H5Play

class H5PlayClickListener(private val fragment: MagicCameraFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventBroadcaster.report(StringCodec.decryptBase64(byteArrayOf(), 39))
        // This guards the requireContext call below, which throws when the fragment is detached; a
        // null activity fails the is check.
        if (fragment.activity is Activity) {
            // If the lookup returns null, the safe call skips the availability check.
            val h5Play = RouteLocator.resolve(o0oo00o_2.ooOO00o0(byteArrayOf(), 161)) as H5Play?
            h5Play?.isAvailable(fragment.requireContext())
        }
    }
}
