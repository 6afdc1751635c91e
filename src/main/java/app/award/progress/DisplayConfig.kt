/*
 * Loads a numeric display value from a remote JSON asset, along with a min, a max and a decimal
 * precision. The value is cached in currentValue and reported through a callback and the
 * valueHistory source. loadConfig is the entry point: it issues one request held in store, parses
 * AssetInfo fields with fallbacks, sets precisionScale through setDecimal, then posts the value
 * and calls back on the main thread. Separately, currentStrategy picks which RangeStrategy applies
 * based on the app's current model state.
 */
package app.award.progress

import app.animation.fly.AppStatus
import app.android.Components
import app.file.Logger
import app.file.Logger.LogSinkProvider
import app.json.codec.JsonDeserializer
import app.remote.api.AppLogger
import app.util.codec.decryptBase64
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import java.util.Arrays
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import common.observable.ObservableSource
import app.award.progress.AssetInfo
import support.text.StringDecoder

class DisplayConfig {

    /**
     * Holds the request subscription. If it is set to null, loadConfig makes no request and never
     * calls its callback.
     */
    @JvmField
    var store: CompositeDisposable? = CompositeDisposable()

    @JvmField
    var decimal: Decimal = Decimal.THREE_DECIMAL

    @JvmField
    var strategy: RangeStrategy? = null

    @JvmField
    var selectedStrategy: RangeStrategy? = null

    /**
     * Zero means the value is not loaded yet. loadConfig returns any non-zero value straight away
     * without making a request.
     */
    @JvmField
    var currentValue = 0.0f

    /**
     * Both bounds start at 100 and keep their last value when the asset's field is missing or does
     * not parse.
     */
    @JvmField
    var savedMinValue = 100.0f

    @JvmField
    var savedMaxValue = 100.0f

    @JvmField
    var defaultValue = 0.0f

    /**
     * Set only by setDecimal, so it stays 0 until a load completes with a non-null response.
     */
    @JvmField
    var precisionScale = 0.0f

    companion object {
        init { decryptBase64(byteArrayOf(), 66) }

        // Scale per Decimal constant, in declaration order.
        @JvmStatic
        fun setDecimal(o: DisplayConfig, decimal: Decimal) {
            // Ordinal 0 gives 1 and each later ordinal multiplies by ten, so ordinal 2 gives 100.
            // Any ordinal past 3 throws.
            o.precisionScale = when (decimal.ordinal) {
                0 -> 1.0f
                1 -> 10.0f
                2 -> 100.0f
                3 -> 1000.0f
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }



    @JvmField
    val gson: Gson
    
    /**
     * gson comes from the app-wide component during construction, so that component must exist
     * before a DisplayConfig is created.
     */
    init {
        val appComponent = Components.baseAppComponent
        gson = appComponent.gson()
    }

    // The strategy applies in app states 0 to 4; state 5 clears it.
    val currentStrategy: RangeStrategy?
        get() {
            // Any ordinal not listed leaves selectedStrategy as it was after the previous read.
            when (AppStatus.currentModel.ordinal) {
                0 -> selectedStrategy = strategy
                1 -> selectedStrategy = strategy
                2 -> selectedStrategy = strategy
                3 -> selectedStrategy = strategy
                4 -> selectedStrategy = strategy
                5 -> selectedStrategy = null
            }
            return selectedStrategy
        }

    /**
     * Looks up a logger for a fixed tag on each call. The consumer classes also log through this
     * method.
     */
    fun getLogger(): LogSinkProvider {
        return Logger.forTag(StringDecoder.decode(byteArrayOf(), 227))
    }


    fun loadConfig(callback: (Float) -> Unit) {
        // Because the fallback defaultValue is 0, a load that ends on the fallback leaves this
        // check false, and the next call requests again.
        if (currentValue != 0.0f) {
            callback(currentValue)
            return
        }
        val self :DisplayConfig = this
        val disposables = store
        if (disposables != null) {
            val  url: String = decryptBase64(byteArrayOf(), 72)

            // The response is deserialized into AssetInfo and observed on the Android main thread,
            // so both handlers below run there.
            disposables.add(
                AppLogger.client().get(url).map(
                    JsonDeserializer<String, AssetInfo>(
                        url,
                        AssetInfo::class.java
                    )
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<AssetInfo?>
                     { responseViewModel ->
                        if (responseViewModel != null) {
                            try {
                                // A missing caption uses defaultValue. A caption that fails to
                                // parse is logged and also falls back; for example, "12.5" gives
                                // 12.5.
                                currentValue = if (responseViewModel.caption != null) responseViewModel.caption!!.toFloat() else self.defaultValue
                            } catch (e: Exception) {
                                getLogger().debug(StringDecoder.decode(byteArrayOf(), 44) + e.message)
                                currentValue = self.defaultValue
                            }
                            // Picks the first Decimal whose unit equals the response count. A null
                            // count or no match gives THREE_DECIMAL.
                            setDecimal (self,
                                Arrays.stream(Decimal.values())
                                    .filter { decimal -> responseViewModel.count?.let {
                                        decimal.unit == it
                                    } == true }
                                    .findFirst()
                                    .orElse(Decimal.THREE_DECIMAL)
                            )
                            try {
                                savedMinValue =
                                    if (responseViewModel.title != null) responseViewModel.title!!.toFloat() else self.savedMinValue
                            } catch (e: Exception) {
                                getLogger().debug(StringDecoder.decode(byteArrayOf(), 46) + e.message)
                            }
                            try {
                                savedMaxValue =
                                    if (responseViewModel.subtitle != null) responseViewModel.subtitle!!.toFloat() else self.savedMaxValue
                            } catch (e: Exception) {
                                getLogger().debug(StringDecoder.decode(byteArrayOf(), 168) + e.message)
                            }
                            // Observers of valueHistory receive the value before the callback
                            // runs.
                            self.valueHistory.postValue(currentValue)
                            getLogger().debug(StringDecoder.decode(byteArrayOf(), 75) + currentValue)
                            callback(currentValue)
                            return@Consumer
                        }
                        // A null response skips the min, max and precision updates and reports
                        // defaultValue.
                        currentValue = self.defaultValue
                        callback(currentValue)
                    }, Consumer<Throwable> {
                        
                        // On a request or mapping failure the error is logged, and the callback
                        // still receives defaultValue, so this path also answers the caller.
                        getLogger().error(StringDecoder.decode(byteArrayOf(), 20) + it.message)
                        currentValue = self.defaultValue
                        callback(currentValue)
                    } )
            )
        }
    }


    /**
     * Declared after the init block, so it is initialized during construction after gson.
     * loadConfig posts each loaded value here.
     */
    @JvmField
    val valueHistory: ObservableSource<Float?> = ObservableSource<Float?>()
}
