/*
 * Drives the award page: construction starts an asynchronous load of the saved AwardState and
 * builds 26 generated text lines, and postAwardAmount later posts a rolled value per award type.
 * StateConsumer or FallbackErrorHandler finish the load by setting state and amount and by posting
 * loading and message values.
 */
package app.award.viewmodel

import androidx.lifecycle.MutableLiveData
import OOO0OO.oOoo0oo0.o0oo00o_2
import app.award.config.AwardConfig
import app.award.model.AwardState
import app.award.progress.ProgressCounter
import app.base.ui.BaseViewModel
import app.file.Logger
import app.json.codec.JsonDeserializer
import app.util.crypto.CryptoUtils
import com.mc.cpyr.lib_common.dialog.GameAwardType

class AwardViewModel : BaseViewModel() {
    /**
     * Unset until one of the load consumers runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: AwardState

    companion object {
        private val TAG = o0oo00o_2.ooOO00o0(byteArrayOf(), 102)
        fun requireState(o: AwardViewModel): AwardState = o.state
        /**
         * The argument is not used, and the tag always comes from the class's simple name.
         */
        fun loggerFor(o: AwardViewModel): Logger.LogSinkProvider =
            Logger.withTag(AwardViewModel::class.java.simpleName)

    }

    /** Scratches made on this page. */
    var index = 0
    var amount = 50

    private val stateHolder: Lazy<AwardConfig> = lazy { AwardConfig() }

    val config: AwardConfig
        get() = stateHolder.value

    val lines = arrayListOf<String>()

    val loadingLiveData = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<String>()
    /**
     * Holds the same list instance as lines, so observers see later additions to it.
     */
    val linesLiveData = MutableLiveData<ArrayList<String>>()
    val awardTypeLiveData = MutableLiveData<GameAwardType>()
    val visibleLiveData = MutableLiveData<Boolean>()
    val redPacketLiveData = MutableLiveData<Float>()
    val giftBagLiveData = MutableLiveData<Float>()
    val goldLiveData = MutableLiveData<Float>()


    init {
        config

        val stateKey = app.util.codec.decryptBase64(byteArrayOf(), 189)
        val store = CryptoUtils.AppLogger.getInstance()

        // observeOn the main thread is needed because both consumers call setValue on LiveData.
        addCloseable(
            store.read(stateKey)
                .map(
                    JsonDeserializer<String, AwardState>(
                        stateKey,
                        AwardState::class.java
                    )
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    StateConsumer(this),
                    FallbackErrorHandler(this)
                )
        )

        val random = IntRange(0, 9)
        for (i in 0..25) {
            var number: Int = random.random()//0-9
            // Replacing 0, 1, 2 and 4 with 3 leaves a first digit in {3,5,6,7,8,9}, with 3 drawn
            // about half the time (5 of 10 values).
            if (number == 0 || number == 1 || number == 2 || number == 4) {
                number = 3
            }
            val info =
                o0oo00o_2.ooOO00o0(byteArrayOf(), 94) + o0oo00o_2.ooOO00o0(
                    byteArrayOf(),
                    57
                ) + number + random.random() + o0oo00o_2.ooOO00o0(byteArrayOf(), 91) + random.random() + random.random() + random.random() + random.random() + o0oo00o_2.ooOO00o0(byteArrayOf(), 65) + config.textAwards.value.pickItem()

            lines.add(info)
            linesLiveData.setValue(lines)
        }
    }

    fun postAwardAmount(type: GameAwardType) {
        // Rolled before the branch, so it runs even for an ordinal outside 0..2, which posts
        // nothing.
        val counter = ProgressCounter.instance.rollReward()
        when (type.ordinal) {
            0 -> {
                redPacketLiveData.setValue(counter)
            }

            1 -> {
                giftBagLiveData.setValue(counter)
            }

            2 -> {
                goldLiveData.setValue(counter)
            }
        }
    }

}
