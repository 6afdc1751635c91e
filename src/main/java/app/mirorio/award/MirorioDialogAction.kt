/*
 * Receives an integer result for a MirorioFragment and either shows a RewardGoldFragment for the
 * stored amount or continues the scratch flow. The dialog's dismiss callback is a
 * MirorioDialogDismissAction that holds this instance and reaches the same fragment through its
 * fragment field.
 */
package app.mirorio.award

import app.reward.dialog.RewardGoldFragment
import core.game.app.scratchers.databinding.FragmentScratchersBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import OOO0OO.oOoo0oo0.o0oo00o_2
import kotlin.jvm.internal.Lambda

/**
 * Shows the reward dialog for -1, otherwise continues with the scratch animation.
 */
class MirorioDialogAction(
    val  fragment: MirorioFragment,
    val  amount: Float
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        val intValue: Int = value
        if (intValue == -1) {
            fragment.getAnimHelper().showDialog(
                RewardGoldFragment.newInstance(amount),
                fragment.parentFragmentManager,
                o0oo00o_2.ooOO00o0(byteArrayOf(), 223),
                MirorioDialogDismissAction(this)
            )
        } else {
            // The scratch button is clicked only when soundEnabled is true, but refreshBalance
            // runs for every value other than -1.
            if (fragment.soundEnabled)
              (fragment.binding as FragmentScratchersBinding).content.scratchButton.performClick()
            fragment.refreshBalance()
        }
    }
}
