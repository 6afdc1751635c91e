/*
 * Builds a Lottie animation view and places it inside a parent ViewGroup, centred over a target
 * view. The asset folder, animation name and loop flag are taken from the mutable constructor
 * properties when attachAnimation runs. Window coordinates of the parent and the target give the
 * offset, and the view is added with a square size converted from dp.
 */
package app.animation.fly

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import app.crypto.text.TextDecoder
import com.airbnb.lottie.LottieAnimationView
import support.text.StringDecoder

class LottieConfig(
    var imageAssetsFolder: String = TextDecoder.decode(byteArrayOf(), 71),
    var animationName: String = StringDecoder.decode(byteArrayOf(), 171),
    var loop: Boolean = true
) {

    fun attachAnimation(
        viewGroup: ViewGroup,
        targetView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        animSizeDp: Float = 60f
    ): View {
        // Both arrays receive x and y in window coordinates, so subtracting them gives the
        // target's position relative to the parent.
        val parentLocation = IntArray(2)
        val targetLocation = IntArray(2)

        viewGroup.getLocationInWindow(parentLocation)
        targetView.getLocationInWindow(targetLocation)

        val context = viewGroup.context
        val lottieView = LottieAnimationView(context).apply {
            setImageAssetsFolder(imageAssetsFolder)
            setAnimation(animationName)

            // Without this, the animation plays once and stops on its last frame while staying in
            // the parent.
            if (loop) {
                repeatCount = Animation.INFINITE
            }

            playAnimation()
        }

        // Convert dp to px
        val animSizePx = dpToPx(animSizeDp).toInt()

        // Calculate position
        lottieView.x = (targetLocation[0] - parentLocation[0] + (targetView.width - animSizePx) / 2 + offsetX).toFloat()
        // For example, a target at window x 300, a parent at x 100, a target width 200 and
        // animSizePx 150 give 200 + 25 = 225 before offsetX is added.
        lottieView.y = (targetLocation[1] - parentLocation[1] + (targetView.height - animSizePx) / 2 + offsetY).toFloat()

        viewGroup.addView(
            lottieView,
            ViewGroup.LayoutParams(animSizePx, animSizePx)
        )

        return lottieView
    }
}
