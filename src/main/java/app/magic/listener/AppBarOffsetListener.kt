/*
 * Shows the fragment's top button only after the app bar has scrolled far enough up, and hides it
 * otherwise, by reacting to every offset change the AppBarLayout reports.
 */
package app.magic.listener

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.databinding.MagicCameraBinding
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class AppBarOffsetListener(private val fragment: MagicCameraFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Offsets go more negative as the bar collapses. For example, -1200 shows the button,
        // while -1000 or -500 keep it invisible, which still reserves its layout space.
        if (verticalOffset < -1000) {
            (fragment.getBinding() as MagicCameraBinding).topButton.visibility = View.VISIBLE
        } else {
            (fragment.getBinding() as MagicCameraBinding).topButton.visibility = View.INVISIBLE
        }
    }
}
