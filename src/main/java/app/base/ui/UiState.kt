/*
 * Three page states: two loading singletons and a message, where ShowToast equality goes by
 * message.
 */
package app.base.ui

/** What a page shows while its view model works: loading, done, or a message. */
sealed class UiState

object ShowLoading : UiState()

object HideLoading : UiState()

data class ShowToast(val message: String) : UiState()
