/*
 * A countdown callback for a CountdownFragment that makes the tip view visible once the tick
 * reaches total - 1.
 */
package app.reward.dialog

import android.view.View
import app.reward.databinding.DialogCountdownBinding

class ShowLastTipAction(
    private val holder: CountdownFragment,
    private val total: Long
) : Function1<Long?, Unit> {
    override fun invoke(tick: Long?) {
        // tick is nullable; a null never equals total - 1, so it leaves the tip view unchanged.
        if (tick == total - 1) {
            (holder.binding as DialogCountdownBinding).tipView.visibility = View.VISIBLE
        }
    }
}
