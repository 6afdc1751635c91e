/*
 * On the first layout change it unregisters itself and, if the fragment is still visible, shows
 * the finger helper's overlay on the root layout, positioned against the animation view. The
 * returned view is stored for onDestroyView to clear.
 */
package app.anim

import android.view.View
import app.ext.dp2px

class LayoutChangeListener(val fragment: FingerprintFragment) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.loadingView = fragment.fingerHelper.showFinger(
                fragment.binding.rootLayout,
                fragment.binding.lottieView,
                dp2px(fragment.requireActivity(), -10),
                dp2px(fragment.requireActivity(), 150),
                130f
            )
        }
    }
}
