/*
 * Seeds one tab waiting for an add dialog and one waiting for a remove dialog. It then drives
 * TabsCleanupWorker and PendingTabsUpdater through the launch-process calls: runIfNotStarted to
 * decide, run to emit a dialog event, onPrepare once the dialog is shown, and reset before the
 * next decision. Once both dialogs are prepared, neither process starts again. Analytics then
 * holds exactly two force_update_tab_none events.
 */
package app.dialog.condition

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.continuations.ProcessedTabRepository
import app.launch.LaunchProcessCondition
import app.ranking.ProcessedTab
import app.tabs2.TabId
import app.usertab.LoadProcessedTabsUseCase
import app.usertab.SaveProcessedTabsUseCase
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import dialog.events.DialogEvent
import dialog.events.ShowForceUpdateTabAddDialog
import dialog.events.ShowForceUpdateTabRemoveDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** At launch the tab add/remove dialogs come for the processed tabs still waiting for them, once each. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTabDialogsTest {

    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val analytics = RecordingAnalytics()

    @After
    fun close() = database.close()

    @Test
    fun addAndRemoveDialogsShowTheirTabsThenSkipOncePrepared() = runBlocking {
        val repository = ProcessedTabRepository(database.processedTabDao())
        val added = ProcessedTab(TabId("genre_world"), "海外", showAddDialog = true, showDeleteDialog = false)
        val removed = ProcessedTab(TabId("feature_x"), "特集", showAddDialog = false, showDeleteDialog = true)
        repository.saveTabs(listOf(added, removed)).getOrThrow()
        val load = LoadProcessedTabsUseCase(repository)
        val save = SaveProcessedTabsUseCase(repository)
        // TabsCleanupWorker is the process that emits the add dialog here. Both processes share
        // the same load and save use cases over one repository.
        val addDialog = TabsCleanupWorker(load, save, analytics)
        val removeDialog = PendingTabsUpdater(load, save, analytics)
        // The same condition value is passed to every runIfNotStarted call in this test.
        val launch = LaunchProcessCondition(true, false)
        val dialogs = mutableListOf<DialogEvent>()

        assertTrue(addDialog.runIfNotStarted(launch, emptyList()))
        addDialog.run { dialogs += it }
        // Only the tab flagged for the add dialog is listed; the tab waiting for removal is left
        // to the other process.
        assertEquals(listOf(added), (dialogs.last() as ShowForceUpdateTabAddDialog).updateProcessedTabsDialog.addTabs)
        addDialog.onPrepare()

        assertTrue(removeDialog.runIfNotStarted(launch, emptyList()))
        removeDialog.run { dialogs += it }
        assertEquals(listOf(removed), (dialogs.last() as ShowForceUpdateTabRemoveDialog).updateProcessedTabsDialog.removeTabs)
        removeDialog.onPrepare()

        // After onPrepare and reset, each process finds no tab waiting and declines to start.
        addDialog.reset()
        removeDialog.reset()
        assertFalse(addDialog.runIfNotStarted(launch, emptyList()))
        assertFalse(removeDialog.runIfNotStarted(launch, emptyList()))
        assertEquals(listOf("force_update_tab_none", "force_update_tab_none"), analytics.events.map { it.name })
    }
}
