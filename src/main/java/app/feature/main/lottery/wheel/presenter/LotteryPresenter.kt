/*
 * Keeps the lottery state as LiveData and persists it. ConfigConsumer and ErrorConsumer fill
 * configData and countdownData. loadConfig decides by day whether to keep the current config or
 * start over. saveConfig serializes the result with Gson, writes it to the key-value store and
 * logs the outcome on the main thread.
 */
package app.feature.main.lottery.wheel.presenter

import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.animation.fly.DateUtils
import app.ui.bootstrap.Bootstrap
import app.feature.main.lottery.wheel.model.LotteryConfig
import app.android.Components
import app.util.crypto.CryptoUtils.AppLogger as KeyValueStore
import app.remote.AdItem as SaveResult
import app.file.Logger
import app.bootstrap.WeightedPicker
import java.util.Objects
import io.reactivex.rxjava3.functions.Consumer

class LotteryPresenter : BaseViewModel() {

    /**
     * The click listener changes items inside this value in place, then calls loadConfig to store
     * them.
     */
    val configData = MutableLiveData<LotteryConfig>()
    val countdownData = MutableLiveData<Int>()
    val itemsData = MutableLiveData<List<LotteryConfig.ScheduleItem>>()
    val resultData = MutableLiveData<WeightedPicker.Item<IntRange>>()

    val lazyService: Bootstrap by lazy { Bootstrap }

    /**
     * The three default steps have start values 1, 5 and 10, end value 0, amounts 5, 10 and 15,
     * and are unchecked. The remaining fields take LotteryConfig's defaults: enabled, 30 and 30
     * seconds, and a startTime of now.
     */
    fun createDefaultConfig(): LotteryConfig {
        val items = arrayListOf<LotteryConfig.ScheduleItem>()
        items.add(LotteryConfig.ScheduleItem(1, 0, 5, false))
        items.add(LotteryConfig.ScheduleItem(5, 0, 10, false))
        items.add(LotteryConfig.ScheduleItem(10, 0, 15, false))
        return LotteryConfig(items = items)
    }

    fun loadConfig() {
        val cfg = configData.getValue()
        // A config from an earlier day is replaced on save by a new default, which resets every
        // checked flag and the startTime.
        if (DateUtils.isDifferentDay(cfg?.startTime)) {
            saveConfig(createDefaultConfig())
        } else {
            saveConfig(configData.getValue())
        }
    }

    fun saveConfig(cfg: LotteryConfig?) {
        // If no config has been set yet, nothing is written.
        if (cfg != null) {
            val cfgJson = Components.baseAppComponent.gson().toJson(cfg)
            // touching the service creates it on first use
            Objects.requireNonNull(lazyService)
            addCloseable(
                KeyValueStore.getInstance()
                    .save(oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 205), cfgJson)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(Consumer<SaveResult> {
                        // Success and failure are only logged; configData is not changed in either
                        // case.
                        view.logInfo(oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 140))
                    }, Consumer<Throwable> {
                        view.logError(oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 167) + it.message)
                    })
            )
        }
    }

    /**
     * This is a getter, so the log sink is looked up again on each access.
     */
    val view: Logger.LogSinkProvider
        get() = Logger.tag(oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 152))
}
