/*
 * Defers attaching the finger overlay until the view's next layout pass, then stores the overlay
 * over the next button in the fragment if it is still visible.
 */
package app.onboarding.finger

import android.view.View
import app.main.ui.databinding.TourFragmentBinding

class FingerLayoutListener constructor(
    val fragment: FingerTourFragment,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistered first, so later layout passes do not attach a second overlay.
        v.removeOnLayoutChangeListener(this)

        if (fragment.isVisible) {
            fragment.fingerOverlay = fragment.fingerHelperLazy.value.attach(
                anchorParent = (fragment.binding as TourFragmentBinding).fingerContainer,
                anchorView = (fragment.binding as TourFragmentBinding).nextButton,
                sizeDp = 130f,
            )
        }
    }
}
