package app.award.viewmodel

object NoOpConsumer : io.reactivex.rxjava3.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        // the received value is ignored
    }
}
