/*
 * Defers showing the finger indicator until the confirm button's next layout pass.
 * FingerprintFragment.bindContent registers it when the button has not finished layout yet, and
 * the result is stored in the fragment's indicatorView.
 */
package app.fingerprint.prompt

import app.databinding.FingerprintBinding

import android.view.View

class FingerprintLayoutListener(val fragment: FingerprintFragment) : View.OnLayoutChangeListener {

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
        // Removing itself on the first callback means a single registration shows the indicator at
        // most once, not again on every later layout change.
        v.removeOnLayoutChangeListener(this)
        // As in bindContent, the finger is shown only while the fragment is visible.
        if (fragment.isVisible) {
            fragment.indicatorView = fragment.fingerHelperLazy.value.showFinger(
                (fragment.binding as FingerprintBinding).container,
                (fragment.binding as FingerprintBinding).confirmButton,
                size = 130f
            )
        }
    }
}
