/*
 * Event carrying an UpdateProcessedTabs value for showing the add dialog.
 */
package dialog.events

import app.ranking.UpdateProcessedTabs

data class ShowForceUpdateTabAddDialog(
    val updateProcessedTabsDialog: UpdateProcessedTabs
) : DialogEvent()
