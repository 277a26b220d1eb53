/*
 * Loaded UI state: selectable tab rows plus the optionally selected tab.
 */
package app.ui.usertab

import app.ranking.UserTab

internal data class Loaded(val list: ArrayList<UserTabWithSelectedState>, val userTab: UserTab?) : UserTabUiState() {
}
