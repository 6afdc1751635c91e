/*
 * Exposes the phrase DAO plus two progress records, each paired with a save method: settings with
 * saveCheckpoint, progress with saveTick.
 */
package phrase.model.api

import app.cache.dao.ProfileStore
import app.profile.detail.Checkpoint
import app.profile.detail.Tick

/** Where the game keeps its phrases and the player's progress. */
interface PhraseStore {
    val phraseDao: ProfileStore
    val settings: Checkpoint
    val progress: Tick

    fun saveCheckpoint(checkpoint: Checkpoint)

    fun saveTick(tick: Tick)
}
