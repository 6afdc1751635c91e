/*
 * Both Profile lookups may return null when nothing matches. checkAnswer takes a nullable answer
 * but a non-null choice.
 */
package phrase.model.api

import app.profile.model.Profile

/** The phrases of the game: a phrase to play, the phrase crossing it, wrong options, the answer check. */
interface PhraseService {
    fun getPhrase(): Profile?

    fun getPhraseWithWord(index: Int, word: String, content: String, ratio: Float): Profile?

    fun getWordOptions(index: Int, word: String, count: Int, ratio: Float): List<String>

    fun checkAnswer(answer: String?, choice: String): Boolean
}
