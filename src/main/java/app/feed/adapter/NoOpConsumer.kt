package app.feed.adapter

import app.ad.filter.model.AdRequest
import app.catalog.model.Action as oooOOOO
import ad.config.model.AdResult as oO0ooooo

internal class NoOpConsumer<T> : oooOOOO<oO0ooooo<AdRequest>> {
    override fun accept(t: oO0ooooo<AdRequest>?) {}

    companion object {
        @JvmField
        val instance: NoOpConsumer<Any?> = NoOpConsumer()
    }
}
