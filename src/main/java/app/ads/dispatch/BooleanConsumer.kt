package app.ads.dispatch

import app.catalog.model.Action
import app.navigation.NavigatorLogHelper
import core.text.StringDecoder

/**
 * 布尔值消费者
 */
class BooleanConsumer<T> : Action {
    
    companion object {
        @JvmStatic
        val instance = BooleanConsumer<Any>()
    }
    
    override fun accept(value: Any?) {
        val boolValue = value as Boolean?
        NavigatorLogHelper.instance.info(
            StringDecoder.decode(byteArrayOf(), 219),
            StringDecoder.decode(byteArrayOf(), 212) + boolValue
        )
    }
}
