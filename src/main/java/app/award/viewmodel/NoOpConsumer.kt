package app.award.viewmodel

object NoOpConsumer : oOOooOO.oO0ooooo.oO0ooooo.ooOoo0oo.oooOOOO<Any?> {
    override fun accept(value: Any?) {
        // the received value is ignored
    }
}
