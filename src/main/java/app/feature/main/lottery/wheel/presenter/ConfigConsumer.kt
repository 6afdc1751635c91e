package app.feature.main.lottery.wheel.presenter

import app.animation.fly.DateUtils
import app.feature.main.lottery.wheel.model.LotteryConfig
import app.platform.base.core.di.holder.ComponentHolder
import io.reactivex.rxjava3.functions.Consumer as oooOOOO

class ConfigConsumer<T>(val presenter: LotteryPresenter) : oooOOOO<String> {
    override fun accept(o: String) {
        if (o.length > 0) {
            val config = ComponentHolder.baseAppComponent.gson()
                .fromJson(o, LotteryConfig::class.java)
            if (DateUtils.isDifferentDay(config.startTime)) {
                presenter.configData.OOO0OO(presenter.createDefaultConfig())
                presenter.countdownData.OOO0OO(30)
            } else {
                presenter.configData.OOO0OO(config)
                presenter.countdownData.OOO0OO(config.durationSeconds)
            }
        } else {
            presenter.configData.OOO0OO(presenter.createDefaultConfig())
            presenter.countdownData.OOO0OO(30)
        }
    }
}
