/*
 * Holds the state of a phrase round screen. On creation it starts two coroutines in
 * viewModelScope: one calls loadPhrases with this view model, and the other fetches a Snapshot on
 * the IO dispatcher and posts it to phraseListState. findMatchingPhrase reads that snapshot, and
 * the award callbacks drive statusState, new rounds and finishCounter.
 */
package app.phrase.binding

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.android.Components
import app.base.ui.BaseViewModel
import app.phrase.data.AwardDialog
import app.phrase.data.GetPhraseDataSuspend
import app.phrase.data.PhraseRepository
import app.profile.detail.Binding
import app.profile.detail.Setting
import app.profile.detail.Snapshot
import app.profile.detail.TaggedValue
import app.util.codec.string.decoder.StringCodec
import app.util.text.builder.BuilderStringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhraseViewModel : BaseViewModel(), AwardDialog.Listener {

    companion object {
        @JvmField
        val ZERO_VALUE = 0

        init {
            o0oo00o_2.ooOO00o0(byteArrayOf(), 216)
        }
    }

    /**
     * The repository is created on first read through the repository getter, which can be on the
     * IO thread in loadRound; Kotlin's default lazy mode is synchronized, so only one instance is
     * built.
     */
    val repositoryLazy: Lazy<PhraseRepository> = lazy { PhraseRepository() }
    val phraseListState = MutableLiveData<Snapshot>()
    val detailState = MutableLiveData<Binding>()
    val selectedPhraseState = MutableLiveData<TaggedValue>()
    val statusState = MutableLiveData<Int>()
    var hasPendingAction = false
    @Volatile var isFinishing = false

    // 完成后递增的计数
    val finishCounter = MutableLiveData<Int>(0)

    /**
     * Registering this view model as listener when the dialog is built routes its callbacks into
     * onAward and onAwardReceived.
     */
    val stateHolder: Lazy<AwardDialog> = lazy { AwardDialog().apply { listener = this@PhraseViewModel } }

    val repository: PhraseRepository
        get() = repositoryLazy.value

    init {
        // Both coroutines start at construction and run independently, so neither waits for the
        // other.
        launch { loadPhrases(this@PhraseViewModel) }
        launch { loadRound() }
    }

    /**
     * Starts a coroutine in viewModelScope, which is cancelled when the view model is cleared.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /** Puts a new round on the board: a phrase, the phrase crossing it and the word options. */
    suspend fun loadRound() {
        // Only the repository call runs on IO. The assignment happens back on viewModelScope's
        // main dispatcher, where setting LiveData.value is allowed.
        phraseListState.value = withContext(Dispatchers.IO) { GetPhraseDataSuspend(repository)() }
    }

    /**
     * 显示Toast消息
     * @param message 要显示的消息
     */
    fun showToast(message: String) {
        Toast.makeText(Components.baseAppComponent.context(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 获取匹配的设置项
     */
    fun findMatchingPhrase(): Setting? {
        val currentList = phraseListState.value
        return if (currentList != null) {
            // Returns the first setting whose name equals the summary, or null if none matches.
            // For example, with summary "b" and settings "a", "b", "b", the first "b" is returned.
            currentList.settings.find { it.name == currentList.summary }
        } else {
            // Logs and returns null while no snapshot has been posted yet.
            Log.i(
                o0oo00o_2.ooOO00o0(byteArrayOf(), 225),
                o0oo00o_2.ooOO00o0(byteArrayOf(), 205)
            )
            null
        }
    }

    /**
     * 记录奖励回调信息
     */
    override fun onAwardReceived(amount: Float, index: Int, type: GameAwardType) {
        val tag = o0oo00o_2.ooOO00o0(byteArrayOf(), 221)
        val builder = StringBuilder()
        builder.append(o0oo00o_2.ooOO00o0(byteArrayOf(), 58))
        builder.append(amount)
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 85, builder, index)
        Log.i(tag, builder.append(StringCodec.decode(byteArrayOf(), 232)).append(type).toString())
    }

    /**
     * 处理奖励回调：更新状态，完成时重新加载并递增计数
     */
    override fun onAward(award: Float) {
        Log.i(
            StringCodec.decode(byteArrayOf(), 86),
            StringCodec.decode(byteArrayOf(), 224) + isFinishing + o0oo00o_2.ooOO00o0(byteArrayOf(), 118) + award
        )
        launch {
            // Trace: award 5 with isFinishing true sets status 1, waits 300 ms, starts a new round
            // and moves the counter from 0 to 1. Award 0 with isFinishing false does nothing.
            if (award > 0) {
                statusState.value = if (isFinishing) 1 else 2
                delay(300)
            }
            if (isFinishing) {
                // The qualifier selects this class's launch rather than the coroutine receiver's.
                // The load is not awaited, so the counter below rises before the new round
                // arrives.
                this@PhraseViewModel.launch { loadRound() }
                finishCounter.value = (finishCounter.value ?: 0) + 1
            }
        }
    }
}
