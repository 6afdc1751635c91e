/*
 * Ignores every ad status it receives; its invoke body does nothing.
 */
package app.lottery.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object ActionClickListener : (AdStatus) -> Unit {

    override fun invoke(p1: AdStatus) {
        // 不处理广告状态
    }
}
