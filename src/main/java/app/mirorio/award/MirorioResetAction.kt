/*
 * Runs once a Lottie composition is available. It sends an event through EventBroadcaster, clears
 * the Lottie cache, and may pick an image asset folder at random for the scratch animation view.
 * It then sets the composition on that view and starts playback. The folder is always chosen
 * before setComposition and playAnimation. The binding is cast to FragmentScratchersBinding on
 * each access, so a binding of another type throws ClassCastException.
 */
package app.mirorio.award

import android.content.Context
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import java.util.Objects
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import core.game.app.scratchers.databinding.FragmentScratchersBinding
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import OOO0OO.oOoo0oo0.o0oo00o_2
import app.bootstrap.EventBroadcaster

/**
 * Reset scratch
 */
class MirorioResetAction(
    val  holder: MirorioFragment
) : Lambda<Unit>(1), (LottieComposition) -> Unit {
    override fun invoke(composition: LottieComposition) {
        EventBroadcaster.instance.send(o0oo00o_2.ooOO00o0(byteArrayOf(), 116))
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // callback must only run while the fragment is attached.
        val requireContext: Context = holder.requireContext()
        // drop cached compositions and their image files
        LottieCompositionFactory.clearCache(requireContext)
        val fragment: MirorioFragment = holder
        // This throws NullPointerException if getScratchViewModel returns null, and it does so
        // before any view is changed.
        Objects.requireNonNull(fragment.getScratchViewModel())
        // The range 0..5 is inclusive, so there are six outcomes, each with a one-in-six chance.
        // Values 0 to 4 each set a folder. A roll of 5 falls to else, which leaves whatever folder
        // the view already had.
        when ((0..5).random(Random.Default)) {
            0 -> {
                (holder.binding as FragmentScratchersBinding).content.scratchAnim.setImageAssetsFolder(
                    oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 184)
                )
            }
            1 -> {
                (holder.binding as FragmentScratchersBinding).content.scratchAnim.setImageAssetsFolder(
                    oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 252)
                )
            }
            2 -> {
                (holder.binding as FragmentScratchersBinding).content.scratchAnim.setImageAssetsFolder(
                    oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 33)
                )
            }
            3 -> {
                (holder.binding as FragmentScratchersBinding).content.scratchAnim.setImageAssetsFolder(
                    o0oo00o_2.ooOO00o0(byteArrayOf(), 27)
                )
            }
            4 -> {
                (holder.binding as FragmentScratchersBinding).content.scratchAnim.setImageAssetsFolder(
                    o0oo00o_2.ooOO00o0(byteArrayOf(), 94)
                )
            }
            else -> Unit
        }
        (holder.binding as FragmentScratchersBinding).content.scratchAnim.setComposition(composition)
        (holder.binding as FragmentScratchersBinding).content.scratchAnim.playAnimation()
    }
}
