/*
 * Logs a Throwable's message under a decoded prefix, and a non-Throwable value fails the cast.
 */
package app.award.viewmodel

import OOO0OO.oOoo0oo0.o0oo00o_2

class ErrorLogger<T>(private val viewModel: AwardViewModel) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(o: T) {
        val e = o as Throwable
        AwardViewModel.loggerFor(viewModel).log(o0oo00o_2.ooOO00o0(byteArrayOf(), 192)+e.message)
    }
}
