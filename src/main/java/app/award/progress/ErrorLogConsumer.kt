/*
 * An Rx error consumer that logs a throwable's message as an error through the owning
 * DisplayConfig's logger, without rethrowing.
 */
package app.award.progress

import io.reactivex.rxjava3.functions.Consumer
import support.text.StringDecoder

internal class ErrorLogConsumer<T>(@JvmField val owner: DisplayConfig) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        owner.getLogger().error(StringDecoder.decode(byteArrayOf(), 41) + throwable.message)
    }
}
