package app.award.base

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardListener {

    /**
     * 领取奖励回调
     */
    fun onAward(oldValue: Float, rollValue: Int, gameAwardType: GameAwardType)
}
