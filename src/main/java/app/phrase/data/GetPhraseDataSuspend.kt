/*
 * Builds one round of a phrase puzzle. It picks a random sentence slot and word slot, then loads a
 * phrase and a second phrase that shares the chosen word. It lays both phrases into a 4x4 grid of
 * cells and mixes the chosen word into a list of answer options. Any failed lookup discards the
 * round and the loop starts over with fresh random slots.
 */
package app.phrase.data

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.util.Log
import app.codec.builder.impl.BuilderStringDecoder
import app.codec.text.core.impl.TextDecoder
import app.profile.detail.Setting
import app.profile.detail.Snapshot
import app.profile.detail.TaggedValue
import app.profile.model.Profile

class GetPhraseDataSuspend(private val repository: PhraseRepository) {

    /**
     * Returns only a non-null Snapshot. A continue in this do-while jumps to the condition, and
     * sentenceData is null at that point, so the loop runs again.
     */
    suspend operator fun invoke(): Snapshot? {
        var sentenceData: Snapshot?
        do {
            val startIndex = PhraseRepository.START_INDEX

            // Both indices fall in 0..3, matching the four-by-four grid and the four word slots
            // that pickWord can read.
            val sentenceIndex = (0..<4).random()
            val wordIndex = (0..<4).random()
            val ratios = 1f
            val logTag = o0oo00o_2.ooOO00o0(byteArrayOf(), 125)
            val builder = StringBuilder()
            BuilderStringDecoder.appendDecoded(byteArrayOf(), 35, builder, sentenceIndex)
            BuilderStringDecoder.appendDecodedValue(byteArrayOf(), 109, builder, wordIndex)
            Log.i(logTag, builder.append(TextDecoder.decode(byteArrayOf(), 1)).append(ratios).toString())

            val phrase = repository.localSource.getPhrase()
            Log.i(o0oo00o_2.ooOO00o0(byteArrayOf(), 112), TextDecoder.decode(byteArrayOf(), 120) + phrase)
            if (phrase == null) {
                Log.i(TextDecoder.decode(byteArrayOf(), 55), o0oo00o_2.ooOO00o0(byteArrayOf(), 183))
                sentenceData = null
                continue
            }

            // wordIndex picks which field of the phrase becomes the shared word. For example, 2
            // selects region.
            val selectedWord = repository.pickWord(phrase, wordIndex)
            Log.i(
                TextDecoder.decode(byteArrayOf(), 184),
                o0oo00o_2.ooOO00o0(byteArrayOf(), 16) + selectedWord
            )

            // Looks up a phrase that contains selectedWord at position sentenceIndex, under the
            // same label as the first phrase.
            var sentenceString: Profile? = repository.localSource.getPhraseWithWord(sentenceIndex, selectedWord, phrase.label, ratios)
            Log.i(o0oo00o_2.ooOO00o0(byteArrayOf(), 106), TextDecoder.decode(byteArrayOf(), 56) + sentenceString)
            if (sentenceString == null) {
                Log.i(TextDecoder.decode(byteArrayOf(), 252), TextDecoder.decode(byteArrayOf(), 202))
                sentenceData = null
                continue
            }

            val wordNum = 4
            val sentenceNum = 4
            val correctSentenceIndex = sentenceIndex
            val correctWordIndex = wordIndex
            val correctSentence = phrase
            val sourceSentence = sentenceString

            // 4x4 grid: the phrase runs down one column, the other phrase along one row, crossing at the selected word
            val sentenceItemList = mutableListOf<TaggedValue>()
            // Cells are added row by row, so cell (i, j) sits at list position i*4+j. With
            // wordIndex 1 and sentenceIndex 2, the enabled crossing cell is at position 6, row 1
            // holds the other phrase's words, and cells off that row and column are null.
            for (i in 0..<sentenceNum) {
                for (j in 0..<wordNum) {
                    when {
                        // Only this cell is marked enabled. Its label is word i of the first
                        // phrase, which is selectedWord itself.
                        i == correctWordIndex && j == correctSentenceIndex -> sentenceItemList.add(
                            TaggedValue(
                                label = repository.pickWord(correctSentence, i),
                                enabled = true
                            )
                        )

                        i == correctWordIndex -> sentenceItemList.add(TaggedValue(repository.pickWord(sourceSentence, j)))
                        j == correctSentenceIndex -> sentenceItemList.add(TaggedValue(repository.pickWord(correctSentence, i)))
                        else -> sentenceItemList.add(TaggedValue(null))
                    }
                }
            }

            // Asks for 3 other candidate words to show next to the correct one.
            val remotePhraseData = repository.localSource.getWordOptions(correctSentenceIndex, selectedWord, 3, ratios)
            val finalString = mutableListOf<Setting>()
            for (string in remotePhraseData)
                finalString.add(Setting(name = string))
            // The insert position ranges over 0..size inclusive. With 3 options, selectedWord can
            // land at any of positions 0 to 3, including the end of the list.
            finalString.add((0..remotePhraseData.size).random(), Setting(name = selectedWord))

            sentenceData = Snapshot(
                correctSentenceIndex,
                correctWordIndex,
                correctSentence,
                sourceSentence,
                selectedWord,
                sentenceItemList,
                finalString,
            )
        } while (sentenceData == null)
        return sentenceData
    }
}
