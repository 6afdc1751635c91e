package app.mirorio.award

import android.content.Context
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import java.util.Objects
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import app.mirorio.databinding.MirorioViewBinding
import OOO0OO.oOoo0oo0.o0oo00o_2
import oo000.oooOOOO.oO0ooooo.LottieComposition
import oo000.oooOOOO.oO0ooooo.oo000_2
import oo000.oooOOOO.oO0ooooo.oo00OooO
import oo000.oooOOOO.oO0ooooo.o0OOOooO.OOOO0O0.o0000oO0
import app.bootstrap.EventBroadcaster

/**
 * Reset scratch
 */
class MirorioResetAction(
    val  holder: CompositionLoader
) : Lambda<Unit>(1), (LottieComposition) -> Unit {
    override fun invoke(composition: LottieComposition) {
        EventBroadcaster.instance.report(o0oo00o_2.ooOO00o0(byteArrayOf(), 116))
        val requireContext: Context = holder.fragment.requireContext()
        // drop cached compositions and their image files
        oo000_2.oO0ooooo_4.clear()
        o0000oO0.oO0ooooo.oo00OooO(-1)
        val imageFolder =
            oo00OooO.o0000oO0(requireContext)
                .o0000oO0()
        if (imageFolder.exists()) {
            val listFiles = imageFolder.listFiles()
            if (listFiles != null && listFiles.size > 0) {
                for (file in imageFolder.listFiles()) {
                    file.delete()
                }
            }
            imageFolder.delete()
        }
        val fragment: MirorioFragment = holder.fragment
        Objects.requireNonNull(fragment.scratchViewModel)
        when ((0..5).random(Random.Default)) {
            0 -> {
                (holder.fragment.binding as MirorioViewBinding).scratchLayout.lottieView.setImageAssetsFolder(
                    oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 184)
                )
            }
            1 -> {
                (holder.fragment.binding as MirorioViewBinding).scratchLayout.lottieView.setImageAssetsFolder(
                    oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 252)
                )
            }
            2 -> {
                (holder.fragment.binding as MirorioViewBinding).scratchLayout.lottieView.setImageAssetsFolder(
                    oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 33)
                )
            }
            3 -> {
                (holder.fragment.binding as MirorioViewBinding).scratchLayout.lottieView.setImageAssetsFolder(
                    o0oo00o_2.ooOO00o0(byteArrayOf(), 27)
                )
            }
            4 -> {
                (holder.fragment.binding as MirorioViewBinding).scratchLayout.lottieView.setImageAssetsFolder(
                    o0oo00o_2.ooOO00o0(byteArrayOf(), 94)
                )
            }
            else -> Unit
        }
        (holder.fragment.binding as MirorioViewBinding).scratchLayout.lottieView.setComposition(composition)
        (holder.fragment.binding as MirorioViewBinding).scratchLayout.lottieView.playAnimation()
    }
}
