package app.home

import app.keyword.model.KeywordRecommendDialogData
import app.ranking.UserTab

/**
 * State of the home tab row: Loading until the user's tabs are first read, then the tabs, the
 * selected tab id and which main-screen dialog is up.
 */
sealed interface GenreTabUiState {
    data object Loading : GenreTabUiState

    data class Loaded(
        val selectedTabId: String,
        val tabs: List<UserTab>,
        val showAddTabDialog: Boolean,
        val showDeleteTabDialog: Boolean,
        val showLoginDialog: Boolean,
        val showDAccountLoginDialog: Boolean,
        val deleteTabKeyword: String?,
        val showDAccountSyncErrorDialog: Boolean,
        val showAutoKeywordRecommendDialog: KeywordRecommendDialogData?,
    ) : GenreTabUiState
}

/**
 * Keyword recommend state of the home screen; a new value re-runs the tab selection.
 */
class KeywordRecommendState
