/*
 * Hands every query to the store's phrase DAO and picks the DAO method by the index argument; the
 * ratio argument is not read. Indices 1, 2 and 3 each have their own method. Any other value,
 * including 0 or a negative, falls to the last branch.
 */
package phrase.model.impl

import app.profile.model.Profile
import phrase.model.api.PhraseService
import phrase.model.api.PhraseStore

/**
 * The phrases from the phrase database: a random phrase; a phrase with [word] at position
 * index other than the played one; words found at that position for the wrong options.
 */
class PhraseServiceImpl(private val store: PhraseStore = PhraseStoreImpl()) : PhraseService {

    override fun getPhrase(): Profile? = store.phraseDao.defaultProfile()

    override fun getPhraseWithWord(index: Int, word: String, content: String, ratio: Float): Profile? =
        when (index) {
            // For example, index 1 with word and content passes both straight to lookupProfile.
            1 -> store.phraseDao.lookupProfile(word, content)
            2 -> store.phraseDao.loadProfile(word, content)
            3 -> store.phraseDao.resolveProfile(word, content)
            else -> store.phraseDao.findProfile(word, content)
        }

    override fun getWordOptions(index: Int, word: String, count: Int, ratio: Float): List<String> =
        when (index) {
            1 -> store.phraseDao.listTags(word, count)
            2 -> store.phraseDao.listRecent(word, count)
            3 -> store.phraseDao.listIds(word, count)
            else -> store.phraseDao.listNames(word, count)
        }

    /**
     * Plain string equality: a null answer never matches, because choice cannot be null.
     */
    override fun checkAnswer(answer: String?, choice: String): Boolean = answer == choice
}
