/*
 * Builds the phrase detail state with PhraseInitLambda on the IO dispatcher, then publishes it on
 * the caller's context.
 */
package app.phrase.binding

import kotlinx.coroutines.Dispatchers
import app.phrase.data.PhraseInitLambda
import kotlinx.coroutines.withContext

internal suspend fun loadPhrases(viewModel: PhraseViewModel) {
    viewModel.repository.remoteSource.phraseDao
    val callback = viewModel.detailState
    val repo = viewModel.repository
    val result = withContext(Dispatchers.IO) {
        PhraseInitLambda(repo)()
    }
    callback.setValue(result)
}
