/*
 * Click handler for the main background fragment that reloads backgrounds only when the fragment's
 * network check returns true.
 */
package app.background.gallery

import android.view.View
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class ViewClickHandler(val fragment: BgMainFragment) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        if (fragment.checkNetworkAndShowBanner()) {
            fragment.mainViewModel.loadBackgrounds()
        }
    }
}
