/*
 * Logs each value it receives, cast to a nullable Boolean, under a decoded tag and message prefix.
 */
package app.ads.dispatch

import app.catalog.model.Action
import app.navigation.NavigatorLogHelper
import core.text.StringDecoder

/**
 * 布尔值消费者
 */
class BooleanConsumer<T> : Action<T> {
    
    companion object {
        @JvmStatic
        val instance = BooleanConsumer<Boolean>()
    }
    
    override fun accept(value: T) {
        // A null passes this cast, but any non-Boolean value throws ClassCastException.
        val boolValue = value as Boolean?
        NavigatorLogHelper.info(
            StringDecoder.decode(byteArrayOf(), 219),
            StringDecoder.decode(byteArrayOf(), 212) + boolValue
        )
    }
}
