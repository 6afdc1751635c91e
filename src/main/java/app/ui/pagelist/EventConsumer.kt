/*
 * Wraps a no-argument callback as an Action over ad results and runs it only for two status
 * ordinals.
 */
package app.ui.pagelist

import ad.config.model.AdResult
import app.catalog.model.Action
import app.ad.filter.model.AdRequest

class EventConsumer<T>(val action: Function0<*>) : Action<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        // 仅在状态序号为 6 或 7 时执行回调
        when (result.status.ordinal) {

            6, 7 -> action()
        }
    }
}
