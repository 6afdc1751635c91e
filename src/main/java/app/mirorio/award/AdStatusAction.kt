/*
 * Handles an ad status callback for a MirorioFragment by status ordinal: one ordinal posts the
 * stored award type to the scratch view model, another shows a string resource as a toast, and the
 * rest do nothing.
 */
package app.mirorio.award

import app.animation.fly.ToastHelper
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.jvm.internal.Lambda
import net.rmkandroidrza.dwuctsalgebra.R

class AdStatusAction(
    val  owner: MirorioFragment,
    val  awardType: GameAwardType
) : Lambda<Unit>(1), (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // dispatch on the ordinal of the ad status
        when (status.ordinal) {
            // Ordinals follow the declaration order of AdStatus, so reordering that enum moves
            // these branches.
            6 -> {
                owner.getScratchViewModel().postAwardAmount(awardType)
            }
            7 -> {
                val string: String =
                    owner.getString(R.string.wb4)
                ToastHelper.show(string)
            }
        else -> Unit
        }
    }
}
