/*
 * Builds a tab-move trigger over a real preference repository, backed by an in-memory Room
 * database and a test data store, plus a bottom-bar list the test can swap. It checks when the
 * trigger is willing to start. The open count is written straight into the data store, the bottom
 * bar is switched between variants, and repository.runTaskNine() is called before the last check.
 * Every check resets the trigger first, so each result reflects only the current state.
 */
package app.dialog.condition

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.callbacks2.GetMainBottomBarItemListUseCase
import app.database.testDataStoreHolder
import app.launch.LaunchProcessCondition
import app.settings.CountOpenApp
import app.startup.LaunchDateUseCase
import app.startup.LaunchInfoWrapper
import app.storage3.PreferenceRepository
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList.MainBottomBarItemData
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tab-move dialog shows from the second open while the bottom-bar AB test runs without a follow tab, and only once. */
@RunWith(RobolectricTestRunner::class)
class TabMoveEventTriggerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets the blocking test code use the database on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * ignoreUnknownKeys makes decoding skip JSON fields the model does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val holder = testDataStoreHolder(context, database, json)
    private val repository = PreferenceRepository(context as android.app.Application, holder)
    private val analytics = RecordingAnalytics()
    /**
     * The list starts as the footer_tab_test variant with only a home tab, the case in which the
     * dialog may show.
     */
    private var bottomBar = MainBottomBarItemList(listOf(MainBottomBarItemData("home", "ホーム")), "footer_tab_test", "work_in_progress")
    /**
     * The use-case object reads bottomBar on every call, so reassigning the var changes what the
     * next check sees.
     */
    private val trigger = TabMoveEventTrigger(
        analytics,
        object : GetMainBottomBarItemListUseCase { override fun getMainBottomBarItemList() = bottomBar },
        LaunchDateUseCase(repository),
        LaunchInfoWrapper(repository),
    )
    private val launch = LaunchProcessCondition(true, false)

    @After
    fun close() = database.close()

    /**
     * Resets before running, so a start from an earlier check cannot carry over. Returns whether
     * the trigger started.
     */
    private suspend fun shows(): Boolean {
        trigger.reset()
        return trigger.runIfNotStarted(launch, emptyList())
    }

    @Test
    fun showsFromSecondOpenUntilShownOrFollowing() = runBlocking {
        // An open count of 1 is too early to show.
        holder.database.edit { it[CountOpenApp.instance.key] = 1 }
        assertFalse(shows())

        holder.database.edit { it[CountOpenApp.instance.key] = 2 }
        // A count of 2 shows, the first value that does.
        assertTrue(shows())

        // A follow tab in the list blocks the dialog.
        bottomBar = MainBottomBarItemList(listOf(MainBottomBarItemData("follow", "フォロー")), "footer_tab_test", "work_in_progress")
        assertFalse(shows())
        // The footer_tab_appdefault variant blocks it too.
        bottomBar = MainBottomBarItemList(listOf(MainBottomBarItemData("home", "ホーム")), "footer_tab_appdefault", "work_in_progress")
        assertFalse(shows())
        // Restores the showing variant, so the last check turns only on what runTaskNine changes.
        bottomBar = MainBottomBarItemList(listOf(MainBottomBarItemData("home", "ホーム")), "footer_tab_test", "work_in_progress")

        // After this call the trigger stays off, even with count 2 and the showing variant.
        repository.runTaskNine()
        assertFalse(shows())
    }
}
