package app.background.sticker.ui

import app.util.function.ValueConsumer

object NoOpConsumer : ValueConsumer<Int?> {

    // The received value is ignored
    override fun accept(value: Int?) {
    }

}
