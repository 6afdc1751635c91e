/*
 * Waits for the confirm button's next layout change and removes itself so it runs once. If the
 * fragment is still visible, it starts the finger hint over the button and keeps the returned view
 * for hiding later.
 */
package app.fingerprint.ui

import android.view.View

class FingerLayoutListener(
    val fragment: FingerprintFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // 移除监听器，只运行一次
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.fingerprintTask = fragment.fingerHelper.showFinger(
                fragment.binding.fingerLayout,
                fragment.binding.confirmButton,
                130f
            )
        }
    }
}
