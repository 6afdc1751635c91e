/*
 * Each call builds a new Binding from the remote store's current settings and progress.
 */
package app.phrase.data

import app.profile.detail.Binding

class PhraseInitLambda(private val repository: PhraseRepository) {

    operator fun invoke() = Binding(repository.remoteSource.settings, repository.remoteSource.progress)
}
