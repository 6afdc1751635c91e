package app.base.ui

/** What a page shows while its view model works. */
sealed class UiState

object ShowLoading : UiState()

object HideLoading : UiState()

class ShowToast(val message: String) : UiState()
