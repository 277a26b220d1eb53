/*
 * Event carrying an UpdateProcessedTabs value for showing the remove dialog.
 */
package dialog.events

import app.ranking.UpdateProcessedTabs

data class ShowForceUpdateTabRemoveDialog(
    val updateProcessedTabsDialog: UpdateProcessedTabs
) : DialogEvent()
