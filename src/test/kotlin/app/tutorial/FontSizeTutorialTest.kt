/*
 * Drives the font-size tutorial and the nurturing-balloon use cases over stores that share one
 * test DataStore holder backed by an in-memory Room database. Remote conditions are given to
 * Firebase as defaults under nurturing_view_list and parsed by RemoteConfigRepository. Launch
 * counts live in ReadHistoryStore, the tutorial-shown mark in OfflineStore, and the nurturing
 * timestamp and completion flag in DaysSinceTimestampProvider. The visibility checks combine these
 * stored values with the remote first_view_count and second_view_elapsed_days. The last test
 * passes the same objects into ArticleFontSizeViewModel to check the balloon flag it exposes.
 */
package app.tutorial

import app.database.testDataStoreHolder
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.article.ArticleFontSizeContinuation
import app.article.ArticleFontSizeViewModel
import app.database.SdkDatabaseHolder
import app.fontsize.GetFontSizeUseCase
import app.fontsize.SetFontSizeUseCase
import app.preferences.DaysSinceTimestampProvider
import app.preferences.OfflineStore
import app.preferences.ReadHistoryStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rr.RemoteConfigRepository

/** The font-size tutorial shows once the launch count reaches the remote threshold, and the nurturing option after the configured days. */
@RunWith(RobolectricTestRunner::class)
class FontSizeTutorialTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * The database is built when the test instance is created and closed after each test, so every
     * test starts with empty stores.
     */
    private val database = Room.inMemoryDatabaseBuilder(application, AppDatabase::class.java).allowMainThreadQueries().build()
    private val json = Json { ignoreUnknownKeys = true }
    private val holder = testDataStoreHolder(application, database, json)
    private val offline = OfflineStore(holder)
    private val nurturing = DaysSinceTimestampProvider(holder)
    private val launches = ReadHistoryStore(holder)

    @After
    fun closeDatabase() = database.close()

    /**
     * Each call gives the shared Firebase instance the supplied defaults and returns a new
     * repository that parses them with the test's Json.
     */
    private fun remoteConfig(values: Map<String, Any>): RemoteConfigRepository {
        val firebase = FirebaseRemoteConfig.getInstance()
        firebase.setDefaultsAsync(values)
        return RemoteConfigRepository(firebase, json)
    }

    /**
     * With these values the tutorial needs 2 counted launches, and the nurturing option needs 3
     * elapsed days.
     */
    private val conditions = mapOf("nurturing_view_list" to
        """{"fontsize":{"view":true,"first_view_count":2,"second_view_elapsed_days":3}}""")

    @Test
    fun tutorialShowsAtTheLaunchCountUntilMarked() = runBlocking {
        val display = TutorialDisplayUseCase(offline, nurturing, launches, remoteConfig(conditions))
        val countLaunch = LaunchCountTutorialGate(launches)

        // After one launch the count is 1, below the threshold of 2, so nothing shows. The second
        // launch reaches 2 and the tutorial shows.
        countLaunch()
        assertFalse(display())
        countLaunch()
        assertTrue(display())

        // Marking the tutorial as shown stops it from being offered again even though the launch
        // count still meets the threshold.
        FontSizeTutorialUseCase(offline, nurturing).execute()
        assertFalse(display())
        // Marking starts the nurturing clock: the option waits for the configured days.
        assertFalse(NurturingFontSizeVisibilityUseCase(remoteConfig(conditions), nurturing)())
    }

    @Test
    fun nurturingOptionAfterElapsedDaysAndOffWithoutConfig() = runBlocking {
        // The install time is set four days back, which is past the three configured days.
        nurturing.saveInstallTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
        // Elapsed time is counted in whole days, so four days back reads as 4.
        assertEquals(4, nurturing.getDaysSinceTimestamp())
        assertTrue(NurturingFontSizeVisibilityUseCase(remoteConfig(conditions), nurturing)())
        // Without the remote value the default conditions turn the option off.
        assertFalse(NurturingFontSizeVisibilityUseCase(remoteConfig(emptyMap()), nurturing)())
    }

    @Test
    fun shownNurturingBalloonIsNotOfferedAgainAndTheNurtureCompletes() = runBlocking {
        nurturing.saveInstallTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
        val visible = NurturingFontSizeVisibilityUseCase(remoteConfig(conditions), nurturing)
        assertTrue(visible())
        // Once the balloon is recorded as shown, visibility is false even though the elapsed days
        // still qualify.
        NurturingFontSizeUseCase(nurturing).markBalloonShown()
        assertFalse(visible())
        // The next launch's task marks the nurture complete.
        NurturingFontSizeReset(nurturing).resetNurturingFontSizeIfNeeded()
        // The flag read here is the nurture-complete mark written by the reset task.
        assertTrue(nurturing.flow.first())
    }

    @Test
    fun articleRefreshShowsTheNurturingBalloonOnceItsDaysHavePassed() = runBlocking {
        nurturing.saveInstallTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
        val graph = (application as DmenunewsApp).serviceGraph
        val remoteConfig = remoteConfig(conditions)
        // Dispatchers.Unconfined runs the view model's work directly in the calling coroutine, so
        // the flag is already set when the assertion reads it.
        val viewModel = ArticleFontSizeViewModel(
            graph.getFontSizeUseCaseProvider.get() as GetFontSizeUseCase,
            graph.setFontSizeUseCaseProvider.get() as SetFontSizeUseCase,
            TutorialDisplayUseCase(offline, nurturing, launches, remoteConfig),
            TutorialFontSizeSaveUseCase(offline),
            FontSizeTutorialUseCase(offline, nurturing),
            NurturingFontSizeVisibilityUseCase(remoteConfig, nurturing),
            NurturingFontSizeUseCase(nurturing),
            Dispatchers.Unconfined,
        )

        // The runBlocking scope is passed in, so the refresh runs inside this test's coroutine.
        ArticleFontSizeContinuation(viewModel).refreshFontSizeStates(this)
        // Four days against a limit of three, with no balloon recorded yet, turns the balloon flag
        // on.
        assertTrue(viewModel.nurturingBalloonFlow.value)
    }
}
