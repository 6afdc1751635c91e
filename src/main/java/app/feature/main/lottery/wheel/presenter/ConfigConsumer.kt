/*
 * Turns the stored JSON string into the presenter's config and countdown. An empty string, or a
 * config whose startTime falls on another day, is replaced by the default with a 30-second
 * countdown. Otherwise the parsed config is used with its own duration.
 */
package app.feature.main.lottery.wheel.presenter

import app.animation.fly.DateUtils
import app.feature.main.lottery.wheel.model.LotteryConfig
import app.android.Components
import io.reactivex.rxjava3.functions.Consumer

class ConfigConsumer<T>(val presenter: LotteryPresenter) : Consumer<String> {
    override fun accept(o: String) {
        // An empty string means nothing has been saved yet.
        if (o.length > 0) {
            val config = Components.baseAppComponent.gson()
                .fromJson(o, LotteryConfig::class.java)
            if (DateUtils.isDifferentDay(config.startTime)) {
                presenter.configData.setValue(presenter.createDefaultConfig())
                presenter.countdownData.setValue(30)
            } else {
                presenter.configData.setValue(config)
                // For example, a config saved today with durationSeconds 45 starts the countdown
                // at 45.
                presenter.countdownData.setValue(config.durationSeconds)
            }
        } else {
            presenter.configData.setValue(presenter.createDefaultConfig())
            presenter.countdownData.setValue(30)
        }
    }
}
