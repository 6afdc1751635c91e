/*
 * Stateless singleton Rx consumer, so every subscriber that uses it shares one instance.
 */
package app.background.sticker.ui

import io.reactivex.rxjava3.functions.Consumer

/**
 * kotlin 闭包：接收整数结果，不做处理
 */
object IntegerConsumer : Consumer<Int> {
    override fun accept(value: Int) {
        @Suppress("UNUSED_VARIABLE")
        val unused = value
    }
}
