/*
 * Pairs a user tab with whether it is currently selected.
 */
package app.ui.usertab

import app.ranking.UserTab

data class UserTabWithSelectedState(val userTab: UserTab, val isSelected: Boolean) {
}
