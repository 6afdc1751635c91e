/*
 * Implements the store over two backends: a phrase database opened on first use, and MMKV's
 * default instance, which holds Checkpoint and Tick as Gson JSON under fixed keys. Every read goes
 * through read, which falls back to a fresh default object when nothing is stored.
 */
package phrase.model.impl

import app.android.Components
import app.cache.dao.ProfileStore
import app.profile.detail.Checkpoint
import app.profile.detail.Tick
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import com.tencent.mmkv.MMKV
import phrase.model.api.PhraseStore

/** The phrase database, and the player's progress kept as JSON in the key-value store. */
class PhraseStoreImpl : PhraseStore {

    /**
     * Opened on first access only, using the context from the shared base component.
     */
    override val phraseDao: ProfileStore by lazy {
        PhraseDatabase.getInstance(Components.baseAppComponent.context()).getPhraseDao()
    }

    /**
     * Each access decodes again, so changes to the returned object are kept only once passed to
     * saveCheckpoint.
     */
    override val settings: Checkpoint
        get() = read(CHECKPOINT_KEY, Checkpoint::class.java) ?: Checkpoint()

    override val progress: Tick
        get() = read(TICK_KEY, Tick::class.java) ?: Tick()

    override fun saveCheckpoint(checkpoint: Checkpoint) {
        MMKV.defaultMMKV().encode(CHECKPOINT_KEY, Components.baseAppComponent.gson().toJson(checkpoint))
    }

    override fun saveTick(tick: Tick) {
        MMKV.defaultMMKV().encode(TICK_KEY, Components.baseAppComponent.gson().toJson(tick))
    }

    private fun <T> read(key: String, type: Class<T>): T? =
        MMKV.defaultMMKV().decodeString(key, null)?.let { Components.baseAppComponent.gson().fromJson(it, type) }

    companion object {
        private const val CHECKPOINT_KEY = "phrase_checkpoint"
        private const val TICK_KEY = "phrase_tick"
    }
}
