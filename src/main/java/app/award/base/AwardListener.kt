/*
 * Declares one callback that receives the previous value, the rolled value and the award type.
 */
package app.award.base

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardListener {

    /**
     * 领取奖励回调
     */
    fun onAwardReceived(oldValue: Float, rollValue: Int, gameAwardType: GameAwardType)
}
