/*
 * Action that selects a tab and may mark the change as manual.
 */
package app.state3

import app.article.storage.MyListTab

data class ChangeTab(
    val tab: MyListTab,
    val isUserAction: Boolean
) : StateAction
