/*
 * Observes animation events for the lottery fragment and counts pop-ups. Each start event
 * increments lastNum. Each end event either shows the reward for the current prize at once or,
 * when the count is five, resets it and loads an ad first. The ad callback shows a loading
 * indicator, a toast on failure, or the reward once the ad reports it; other statuses are ignored.
 */
package app.lottery.ui

import OOO0OO.oOoo0oo0.o0oo00o_2
import androidx.lifecycle.Observer
import app.ad.loader3.AdLoader
import app.award.progress.ProgressCounter
import com.lottery.ui.common.widget.AppLoading
import app.animation.fly.ToastHelper
import app.ui.animation.AnimationEvent
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import net.rmkandroidrza.dwuctsalgebra.R

class LotteryStateObserver<T>(val owner: LotteryStateScope) : Observer<T> {

    override fun onChanged(t: T) {
        // Precondition: every observed value must be an AnimationEvent, or this cast throws
        // ClassCastException.
        val event = t as AnimationEvent
        if (event.isStart()) {
            owner.fragment.getLogger().log(o0oo00o_2.ooOO00o0(byteArrayOf(), 6))
            // 弹出开始时计数
            owner.fragment.lastNum++
        } else if (event.isEnd()) {
            owner.fragment.getLogger().log(o0oo00o_2.ooOO00o0(byteArrayOf(), 53))
            val fragment = owner.fragment
            // 开启广告加载,或领取奖励
            if (fragment.lastNum == 5) {
                // 5次了
                fragment.lastNum = 0
                // Example: after five start events lastNum is 5, so it is reset to 0 and the
                // reward waits for the ad; at 4 the reward is shown directly.
                AdLoader.loadAd(
                    o0oo00o_2.ooOO00o0(byteArrayOf(), 237),
                    fragment.childFragmentManager
                ) { status ->
                    when (status) {
                        AdStatus.LOADING -> {
                            AppLoading.startLoading()
                        }
                        AdStatus.FAILED -> {
                            ToastHelper.showToast(owner.fragment.getString(R.string.wb4))
                        }
                        AdStatus.REWARED -> {
                            val current = owner.fragment
                            current.prizeResult?.let {
                                current.showReward(
                                    it.weight,
                                    value = ProgressCounter.instance.rollReward()
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
            } else {
                fragment.prizeResult?.let {
                    fragment.showReward(
                        it.weight,
                        value = ProgressCounter.instance.rollReward()
                    )
                }
            }
        }
    }
}
