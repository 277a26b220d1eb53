/*
 * Search screen state holding the throwable that ended keyword loading.
 */
package app.news.ui

import state.SearchNewsUiState

internal data class Error(val throwable: Throwable) : SearchNewsUiState()
