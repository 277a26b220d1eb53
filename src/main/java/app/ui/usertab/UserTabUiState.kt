package app.ui.usertab

/**
 * State of the added user tab list: Initial until the first tabs arrive, then Loaded.
 */
internal sealed class UserTabUiState

internal object UserTabListUiStateInitial : UserTabUiState()
