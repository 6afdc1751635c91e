/*
 * Handles a failed state load by falling back to a default AwardState, syncing amount, posting
 * enabled and a message with the amount, and then logging the error.
 */
package app.award.viewmodel

import app.award.model.AwardState

class FallbackErrorHandler<T>(private val viewModel: AwardViewModel) :
    io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(o: T) {
        val e = o as Throwable
        // Set first because requireState below reads it.
        viewModel.state = AwardState()
        viewModel.amount = AwardViewModel.requireState(viewModel).amount
        viewModel.loadingLiveData.setValue(AwardViewModel.requireState(viewModel).enabled)
        viewModel.messageLiveData.setValue(app.util.codec.decryptBase64(byteArrayOf(), 43) + viewModel.amount + "")
        AwardViewModel.loggerFor(viewModel).log(app.util.codec.decryptBase64(byteArrayOf(), 111)+e.message)
    }
}
