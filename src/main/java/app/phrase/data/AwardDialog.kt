/*
 * Shows an award dialog and reports the award back through a listener, and separately draws an
 * integer range from a weighted picker. showAward keeps one DialogHelper and reuses it on later
 * calls; the dialog it opens depends on awardType.
 */
package app.phrase.data

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.award.base.AbstractTask
import app.award.base.AwardListener
import app.reward.dialog.AdDialogFragment
import app.reward.dialog.DialogHelper
import app.reward.dialog.RewardAdDialog
import app.bootstrap.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference

class AwardDialog : AbstractTask() {

    interface Listener : AwardListener {

        fun onAward(award: Float)
    }

    /**
     * Created on the first showAward call and then reused, so it stays bound to the first activity
     * it was given.
     */
    private var dialog: DialogHelper? = null
    var listener: Listener? = null
    var awardType: GameAwardType = GameAwardType.GOLD

    fun showAward(award: Float, activity: FragmentActivity) {
        WeakReference(activity).get()?.run {
            if (dialog == null) {
                dialog = DialogHelper(this)
            }
            // Only the award types at ordinals 1 and 2 show a dialog
            when (awardType.ordinal) {
                2 -> {
                    dialog?.run {
                        // Passes the award amount into the dialog. The callback forwards that same
                        // amount to the listener, and does nothing if no listener is set.
                        showDialog(RewardAdDialog.newInstance(award), supportFragmentManager, o0oo00o_2.ooOO00o0(byteArrayOf(), 202)) {
                            listener?.onAward(award)
                        }
                    }
                }

                1 -> {
                    dialog?.run {
                        // This branch opens a dialog that gets an empty Bundle, so the award
                        // reaches only the listener callback.
                        showDialog(AdDialogFragment().apply { arguments = Bundle() }, supportFragmentManager, o0oo00o_2.ooOO00o0(byteArrayOf(), 78)) {
                            listener?.onAward(award)
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers three ranges with weights 80, 20 and 25, then returns the picked Item wrapping a
     * whole range rather than a number drawn from it.
     */
    fun createWeightedPicker(): WeightedPicker.Item<IntRange> {
        val weightedPicker = WeightedPicker<IntRange>()
        val middleRange = IntRange(20, 50)
        weightedPicker.addItem(WeightedPicker.Item(middleRange), 80)

        val lowRange = IntRange(30, 70)
        weightedPicker.addItem(WeightedPicker.Item(lowRange), 20)

        val highRange = IntRange(150, 200)
        weightedPicker.addItem(WeightedPicker.Item(highRange), 25)

        return weightedPicker.pickItem()
    }
}
