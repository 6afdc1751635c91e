/*
 * Runs the stored callback only when an AdResult arrives whose status ordinal is 6 or 7.
 */
package app.magic.listener

import ad.config.model.AdResult
import app.catalog.model.Action

class EventFilterConsumer<T>(private val action: () -> Any) : Action<T> {
    override fun accept(t: T) {
        // Any input that is not an AdResult fails this cast.
        val ordinal = (t as AdResult<*>).status.ordinal

        // 仅在状态序号为 6 或 7 时触发回调
        when (ordinal) {
            6,
            7,
            -> {
                action.invoke()
            }
            else -> {}
        }
    }
}
