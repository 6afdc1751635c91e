package app.ui.pagelist

import ad.config.model.AdResult
import app.catalog.model.Action

class EventConsumer<T>(val action: Function0<*>) : Action<Any?> {
    override fun accept(result: Any?) {
        // 仅在状态序号为 6 或 7 时执行回调
        when ((result as AdResult).status.ordinal) {

            6, 7 -> action()
        }
    }
}
