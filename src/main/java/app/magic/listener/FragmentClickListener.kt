/*
 * On a click, dispatches one decoded event and then navigates to a route built from two decoded
 * strings.
 */
package app.magic.listener

import android.view.View
import app.bootstrap.EventBroadcaster
import app.permission.RouteNavigator
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import support.strings.StringDecoder

class FragmentClickListener(private val fragment: MagicCameraFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 82))

        // requireContext throws if the fragment is not attached when the click happens.
        val context = fragment.requireContext()

        RouteNavigator.navigate(
            context,
            StringDecoder.decode(byteArrayOf(), 175),
            StringDecoder.decode(byteArrayOf(), 190)
        )
    }
}
