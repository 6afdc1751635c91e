/*
 * On a load failure, logs the error message and falls back to the default config, leaving
 * countdownData untouched.
 */
package app.feature.main.lottery.wheel.presenter

import OOO0OO.oOoo0oo0.o0oo00o_2
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T>(val presenter: LotteryPresenter) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        presenter.view
            .logError(o0oo00o_2.ooOO00o0(byteArrayOf(), 204) + e.message)
        presenter.configData.setValue(presenter.createDefaultConfig())
    }
}
