/*
 * Applies a loaded AwardState to the view model: it copies amount, posts enabled to
 * loadingLiveData, and posts a decoded message with the amount.
 */
package app.award.viewmodel

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.award.model.AwardState

class StateConsumer<T>(private val viewModel: AwardViewModel) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(o: T) {
        val state = o as AwardState?
        if (state != null) {
            viewModel.state = state
            viewModel.amount = state.amount
            viewModel.loadingLiveData.setValue(state.enabled)
            viewModel.messageLiveData.setValue(app.util.codec.decryptBase64(byteArrayOf(), 231) + viewModel.amount + "")
        } else {
            viewModel.state = AwardState()
            viewModel.amount = AwardViewModel.requireState(viewModel).amount
            viewModel.loadingLiveData.setValue(AwardViewModel.requireState(viewModel).enabled)
            viewModel.messageLiveData.setValue(o0oo00o_2.ooOO00o0(byteArrayOf(), 182) + viewModel.amount + "")
        }
    }
}
