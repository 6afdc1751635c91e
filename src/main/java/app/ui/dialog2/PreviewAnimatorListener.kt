package app.ui.dialog2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** The set-wallpaper prompt closes once its animation has played. */
class PreviewAnimatorListener(private val dialog: ImagePreviewDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.dismissAllowingStateLoss()
    }
}
