package app.feed.adapter

import app.config.OOO0OO.oooOOOO
import app.config.OOOO0O0.oO0ooooo.O00000.oO0ooooo

internal class NoOpConsumer<T> : oooOOOO<oO0ooooo> {
    override fun accept(t: oO0ooooo?) {}

    companion object {
        @JvmField
        val instance: NoOpConsumer<Any?> = NoOpConsumer()
    }
}
