package uistate

/**
 * What the error dialog of the current screen shows: nothing yet ([Default]) or an error
 * ([ErrorState]).
 */
sealed class UiState {
    data object Default : UiState()
}
