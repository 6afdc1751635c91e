/*
 * Ad result consumer that ignores every result, so the shared instance can be passed wherever a
 * callback is required.
 */
package app.feed.adapter

import app.ad.filter.model.AdRequest
import app.catalog.model.Action
import ad.config.model.AdResult

internal class NoOpConsumer<T> : Action<AdResult<AdRequest>> {
    override fun accept(t: AdResult<AdRequest>?) {}

    companion object {
        @JvmField
        val instance: NoOpConsumer<Any?> = NoOpConsumer()
    }
}
