/*
 * Holds a local phrase service and a remote store, each created lazily on first access and kept as
 * a single instance per repository. pickWord maps a slot number to one field of a Profile.
 */
package app.phrase.data

import app.codec.text.core.impl.TextDecoder
import phrase.model.api.PhraseService
import phrase.model.api.PhraseStore
import phrase.model.impl.PhraseServiceImpl
import phrase.model.impl.PhraseStoreImpl
import app.profile.model.Profile

class PhraseRepository {

    companion object {

        @JvmField
        val START_INDEX = 0

        init {
            TextDecoder.decode(byteArrayOf(), 100)
        }
    }

    /**
     * The factory object runs only on the first read; later reads return the same
     * PhraseServiceImpl.
     */
    val localSource: PhraseService by lazy(LocalSourceFactory)

    private object LocalSourceFactory : () -> PhraseService {
        override fun invoke() = PhraseServiceImpl()
    }

    val remoteSource: PhraseStore by lazy(RemoteSourceFactory)

    private object RemoteSourceFactory : () -> PhraseStore {
        override fun invoke() = PhraseStoreImpl()
    }

    /**
     * Slots 1 to 3 map to code, region and owner. Slot 0 and any value outside 1..3, such as -1 or
     * 5, fall through to tag.
     */
    fun pickWord(phrase: Profile, index: Int) = when (index) {
        1 -> phrase.code
        2 -> phrase.region
        3 -> phrase.owner
        else -> phrase.tag
    }
}
