/*
 * Handles taps on a prize row's child view in the lottery list. For the view with id chb it
 * reports an event for positions 0 to 2, then unchecks the prize in both the fragment's prizeList
 * and the view model's config. It shows the count dialog with the prize's startValue and a freshly
 * rolled reward, and finally calls loadConfig so the cleared flag is saved.
 */
package app.feature.main.lottery.wheel

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.view.View
import app.award.progress.ProgressCounter
import app.support.tools.common.EventReporter
import app.ui.adapter.base.click.listener.ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import net.rmkandroidrza.dwuctsalgebra.R

class LotteryClickListener(
    val fragment: LotteryFragment
) : ItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Only the child with id chb reacts; taps on any other child view do nothing.
        if (view.getId() == R.id.chb) {
            val pid = position
            // Positions 0, 1 and 2 each report their own event; any other position reports nothing
            // but still runs the steps below.
            if (pid == 0) {
                EventReporter.report(o0oo00o_2.ooOO00o0(byteArrayOf(), 148))
            } else if (pid == 1) {
                EventReporter.report(o0oo00o_2.ooOO00o0(byteArrayOf(), 62))
            } else {
                if (pid == 2) {
                    EventReporter.report(o0oo00o_2.ooOO00o0(byteArrayOf(), 207))
                }
            }
            val prize = fragment.prizeList.get(pid)
            prize.checked = false
            // The flag is cleared before notifyItemChanged, so the row rebinds showing the
            // unchecked state.
            adapter.notifyItemChanged(pid)
            fragment.showCountDialog(fragment.prizeList.get(pid).startValue, ProgressCounter.instance.rollReward())
            val cfg = fragment.getLotteryViewModel().configData.getValue()
            // The same position indexes the config items, so prizeList and items must keep the
            // same order.
            cfg?.items?.get(pid)?.checked = false
            // loadConfig persists the changed config, or a fresh default if the day has changed.
            fragment.getLotteryViewModel().loadConfig()
        }
    }
}
