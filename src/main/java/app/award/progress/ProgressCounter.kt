/*
 * Holds one shared reward balance as an observable float and rolls reward amounts from a range
 * strategy kept in a lazily built DisplayConfig. ensureState builds that config once, and most
 * members run it first, directly or through the progressFlow initializer. rollReward only computes
 * an amount, while addProgress caps, publishes and persists one. The other short members delegate
 * to these.
 */
package app.award.progress

import app.dialog.animation.DimenUtils
import app.util.codec.decryptBase64
import app.util.crypto.CryptoUtils
import common.observable.ObservableSource as LiveValue
import base.strings.StringDecoder
import com.mc.cpyr.lib_common.game.bank.Decimal
import app.award.progress.AssetInfo
import kotlin.LazyThreadSafetyMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ProgressCounter private constructor() {

    companion object {
        /**
         * Synchronized lazy init yields one shared counter, which getInstance (obtain from Java)
         * and current also return.
         */
        val instance: ProgressCounter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ProgressCounter()
        }

        @JvmName("obtain")
        fun getInstance(): ProgressCounter = instance

        fun current(): ProgressCounter = instance
    }

    /**
     * The initializer runs ensureState first, so addProgress, which reads myx without calling
     * ensureState itself, finds it set.
     */
    private val progressFlow = lazy {
        ensureState()
        LiveValue<Float>()
    }

    private lateinit var myx: DisplayConfig

    fun getProgressFlow() : LiveValue<Float> = progressFlow.value

    val progress: Float
        get() {
            ensureState()
            return getProgressFlow().value ?: 0f
        }

    fun ensureState() {
        // myx is assigned only after the apply block, so during the second loadConfig, bound to
        // this counter, a nested ensureState call sees it set and returns.
        if (!::myx.isInitialized) {
            myx = DisplayConfig().apply {
                defaultValue = 8.88f
                decimal = Decimal.THREE_DECIMAL
                DisplayConfig.setDecimal(this, decimal)
                savedMinValue = 100f
                savedMaxValue = 90f
                strategy = DefaultRangeStrategy()
                loadConfig(FloatNoOpAction)
            }
            myx.loadConfig(FloatSetterAction(this))
        }
    }

    /**
     * @param multiply 是否倍增
     */
    fun rollReward(multiply:Boolean = false): Float {
        ensureState()
        var res = 0f
        val range = myx.currentStrategy
        // With no strategy, nothing is rolled and 0 is returned.
        if (range == null) {
            return res
        } else {
            // count multiplies the pick only when multiply is true, and it is 1 when
            // currentStrategy is null.
            val count = myx.currentStrategy?.pickRandomCount(myx.currentValue)?:1
            var value = if (range.ranges.isNotEmpty()) {
                var index = range.getBucket(myx.currentValue)
                // The bucket index is clamped to the last bucket, e.g. index 5 with three buckets
                // becomes 2.
                if (index > range.ranges.size - 1) index = range.ranges.size - 1
                if(multiply){
                    (range.ranges[index].random() * count).toFloat()
                } else {
                    range.ranges[index].random().toFloat()
                }
            } else {
                myx.getLogger().warn("${DisplayConfig::class.java.simpleName}${StringDecoder.decode(byteArrayOf(), 227)}")
                1f
            }
            // Scaling happens before the cap check, e.g. a pick of 300 with scale 100 gives 3.
            value /= myx.precisionScale
            // The reward is held within savedMaxValue: with max 90 and currentValue 85, a value of
            // 3 is kept, 6 is cut to the remaining 5, and at 90 the result is 0.
            if (myx.savedMaxValue - myx.currentValue - value > 0) {
                res = value
            } else if (myx.savedMaxValue - myx.currentValue > 0) {
                //奖励额不够，但是大于0时，奖励额为剩余奖励额
                res = myx.savedMaxValue - myx.currentValue
            }
            myx.getLogger().debug("${decryptBase64(byteArrayOf(), 12)}$res")
        }
        return res
    }

    val currentLevel: Int
        get() {
            ensureState()
            return myx.let{
                it.currentStrategy?.pickRandomCount(it.currentValue)?:1
            }
        }

    fun addProgress(plusValue: Float){
        // A null value means the observable was never set, and the call returns with no change or
        // save; e.g. 85 plus 8 against max 90 publishes and stores 90.
        val oldValue = getProgressFlow().value ?: return //获取当前奖励值
        var change  = oldValue + plusValue //当前最新奖励值
        if (change > myx.savedMaxValue) change = myx.savedMaxValue
        getProgressFlow().value = change
        if (change >= myx.savedMaxValue) change = myx.savedMaxValue
        myx.currentValue = change
        // The capped balance is formatted with the decimal unit, packed with min, max and unit
        // into AssetInfo JSON and saved asynchronously; the subscription is kept in myx.store when
        // it exists, and outcomes are handled on the main thread.
        DimenUtils.formatValue(change, myx.decimal.unit).also { awardText->
            myx.gson.toJson(AssetInfo(myx.savedMinValue.toString(),myx.savedMaxValue.toString(),awardText,myx.decimal.unit)).let { value->
                myx.store?.add(CryptoUtils.AppLogger
                    .getInstance()
                    .save(StringDecoder.decode(byteArrayOf(), 207), value)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PersistConsumer<String>(myx, value),ErrorLogConsumer<String>(myx)))
            }
        }
    }

    val progressText: String
        get() {
            ensureState()
            return formatProgress(progress)
        }

    fun formatProgress(currentValue:Float): String {
        ensureState()
        return DimenUtils.formatValue(currentValue, myx.decimal.unit)
    }

    /** The balance now. */
    fun value(): Float = progress

    /** Adds a reward to the balance. */
    fun setProgress(plusValue: Float) = addProgress(plusValue)

    /** How many times a reward counts at the present balance. */
    fun currentMultiple(): Int = currentLevel

    /** The last reward handed out, as counted with its multiple. */
    var lastReward = 0f
        /**
         * Written only through saveReward.
         */
        private set

    fun saveReward(reward: Float) {
        lastReward = reward
    }

    fun formatValue(value: Float): String = formatProgress(value)

    fun format(value: Float): String = formatProgress(value)

    /** How many times a reward counts now. */
    fun multiplier(): Int = currentLevel

    /** The balance as text. */
    fun label(): String = progressText

    /** Adds a reward to the balance. */
    fun setAmount(amount: Float) = addProgress(amount)
}
