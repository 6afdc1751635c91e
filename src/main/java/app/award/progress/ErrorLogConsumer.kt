package app.award.progress

import reactive.stream.core.functions.ValueConsumer
import support.text.StringDecoder

internal class ErrorLogConsumer<T>(@JvmField val owner: DisplayConfig) :
    ValueConsumer<Throwable> {
    override fun accept(throwable: Throwable) {
        owner.getLogger().error(StringDecoder.decode(byteArrayOf(), 41) + throwable.message)
    }
}
