package app.award.viewmodel

import app.award.model.AwardState

class FallbackErrorHandler<T>(private val viewModel: AwardViewModel) :
    oOOooOO.oO0ooooo.oO0ooooo.ooOoo0oo.oooOOOO<T> {
    override fun accept(o: T) {
        val e = o as Throwable
        viewModel.state = AwardState()
        viewModel.amount = AwardViewModel.requireState(viewModel).amount
        viewModel.loadingLiveData.OOO0OO(AwardViewModel.requireState(viewModel).enabled)
        viewModel.messageLiveData.OOO0OO(app.util.codec.decryptBase64(byteArrayOf(), 43) + viewModel.amount + "")
        AwardViewModel.loggerFor(viewModel).log(app.util.codec.decryptBase64(byteArrayOf(), 111)+e.message)
    }
}
