/*
 * Tests three launch-dialog processes against a real settings DataStore that testDataStoreHolder
 * builds over an in-memory Room database. Each test follows the same cycle: set a stored flag or
 * count, call reset, then call runIfNotStarted. That call takes a LaunchProcessCondition and a
 * list of the processes it may have to wait for. The tests cover the login dialog's once-only and
 * background rules, the lottery tutorial's launch-count threshold from remote config, and the
 * login promotion holding back while the tab-order tutorial is ongoing.
 */
package app.dialog.condition

import app.database.testDataStoreHolder
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.SdkDatabaseHolder
import app.launch.LaunchProcessCondition
import app.preferences.ArticleCacheStore
import app.preferences.ReadHistoryStore
import app.preferences.SyncStateStore
import app.preferences.ThemeStore
import app.preferences.UserPreferenceStore
import app.settings.TutorialLaunchCount
import app.tutorial.DAccountLoginDialogCheckUseCase
import app.tutorial.DAccountLoginDialogSaveUseCase
import app.tutorial.GetTutorialLaunchCountUseCase
import app.tutorial.LotteryTutorialDisplayChecker
import app.tutorial.TutorialLoginPromotionSaveUseCase
import app.tutorial.TutorialLotterySaveUseCase
import app.tutorial.TutorialTabOrderDisplayChecker
import app.tutorial.TutorialTabOrderSaveUseCase
import app.tutorial.TutorialVisibilityPolicy
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import com.ixvano.android.dmenunews.domain.remoteconfig.model.Tutorial
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TutorialConditionsInfo
import dialog.events.DAccountLoginDialogTrigger
import dialog.events.DialogEvent
import kotlin.reflect.KType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launch dialogs decide to show or skip from the flags and counts stored in the settings DataStore. */
@RunWith(RobolectricTestRunner::class)
class LaunchConditionsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * One holder per test instance, sharing this class's Json with the legacy migrators inside it.
     */
    private val holder = testDataStoreHolder(context, database, json)
    private val launch = LaunchProcessCondition(true, false)

    @After
    fun close() = database.close()

    @Test
    fun dAccountLoginDialogShowsOnceAndNeverForABackgroundLaunch() = runBlocking {
        val store = ArticleCacheStore(holder)
        val save = DAccountLoginDialogSaveUseCase(store)
        val condition = DAccountLoginDialogCondition(DAccountLoginDialogCheckUseCase(store), save)
        // The stored flag defaults to shown; a cleared flag lets the dialog come.
        assertFalse(condition.runIfNotStarted(launch, emptyList()))
        // Clearing the flag alone is not enough; reset returns the condition to its start so the
        // next runIfNotStarted decides afresh.
        save.saveDialogShown(false)
        condition.reset()

        // LaunchProcessCondition(false, false) is the case the test names a background launch; the
        // dialog is refused even though the flag was cleared.
        assertFalse(condition.runIfNotStarted(LaunchProcessCondition(false, false), emptyList()))
        // A refused start is recorded as SKIPPED, which is why reset is called before the next
        // attempt.
        assertEquals(ProcessState.SKIPPED, condition.state)

        condition.reset()
        assertTrue(condition.runIfNotStarted(launch, emptyList()))
        val events = mutableListOf<DialogEvent>()
        // run emits its single DAccountLoginDialogTrigger and returns false, leaving the process
        // unfinished.
        assertFalse(condition.run { events += it })
        assertTrue(events.single() is DAccountLoginDialogTrigger)
        // The dialog went out: the process waits, STARTED, until the screen shows it.
        assertEquals(ProcessState.STARTED, condition.state)

        // After onPrepare and reset the condition declines even a normal launch, so the shown
        // state outlives reset.
        condition.onPrepare()
        condition.reset()
        assertFalse(condition.runIfNotStarted(launch, emptyList()))
    }

    @Test
    fun lotteryTutorialWaitsForTheConfiguredLaunchCountAndShowsOnce() = runBlocking {
        // Answers every key and type with the lottery tutorial turned on and a launch count of 3.
        val remoteConfig = object : ru.RemoteConfigRepository {
            override suspend fun configureFetchSettings() = Unit
            override suspend fun fetchRemoteConfig() = Unit
            override fun getReloadIntervalMillis() = 0L
            override fun getConfigValue(key: String, type: KType): Result<Any> =
                Result.success(TutorialConditionsInfo(lottery = Tutorial(view = true, count = 3)))
        }
        val store = SyncStateStore(holder)
        val condition = TutorialLotteryDialogCondition(
            context,
            LotteryTutorialDisplayChecker(GetTutorialLaunchCountUseCase(ReadHistoryStore(holder)), store, remoteConfig),
            TutorialLotterySaveUseCase(store),
        )

        // saveCheckXToken(false) is what puts the lottery tutorial back to not yet shown.
        store.saveCheckXToken(false)
        // A launch count of 2 is below the configured 3, so the tutorial is refused. At 3, on the
        // next try, it starts.
        holder.database.edit { it[TutorialLaunchCount.instance.key] = 2 }
        assertFalse(condition.runIfNotStarted(launch, emptyList()))

        holder.database.edit { it[TutorialLaunchCount.instance.key] = 3 }
        condition.reset()
        assertTrue(condition.runIfNotStarted(launch, emptyList()))

        // Once prepared, the tutorial is refused even though the count still meets the threshold.
        condition.onPrepare()
        condition.reset()
        assertFalse(condition.runIfNotStarted(launch, emptyList()))
    }

    @Test
    fun loginPromotionWaitsWhileTheTabOrderTutorialIsOpen() = runBlocking {
        // The visibility policy always says yes, so only the tab-order process's state decides
        // whether the promotion starts.
        val promotion = TutorialLoginPromotionTrigger(
            context,
            object : TutorialVisibilityPolicy { override suspend fun shouldShowLoginTutorial() = true },
            TutorialLoginPromotionSaveUseCase(UserPreferenceStore(holder)),
        )
        val tabOrder = TutorialTabOrderWorker(
            TutorialTabOrderDisplayChecker(GetTutorialLaunchCountUseCase(ReadHistoryStore(holder)), ThemeStore(holder), noConfig),
            TutorialTabOrderSaveUseCase(ThemeStore(holder)),
        )
        // The state is set directly without running the process; the promotion reads it from the
        // list passed to runIfNotStarted.
        tabOrder.state = ProcessState.ONGOING
        assertFalse(promotion.runIfNotStarted(launch, listOf(tabOrder, promotion)))

        tabOrder.state = ProcessState.FINISHED
        promotion.reset()
        assertTrue(promotion.runIfNotStarted(launch, listOf(tabOrder, promotion)))
        // The also block resets the promotion before the call runs, because arguments are
        // evaluated first. With LaunchProcessCondition(false, false) and no other processes, the
        // promotion is refused.
        assertFalse(promotion.runIfNotStarted(LaunchProcessCondition(false, false).also { promotion.reset() }, emptyList()))
    }

    /**
     * Declared after its use, which works because the test method runs only after construction.
     * Every lookup fails with NoSuchElementException naming the key, so the tab-order checker gets
     * no config.
     */
    private val noConfig = object : ru.RemoteConfigRepository {
        override suspend fun configureFetchSettings() = Unit
        override suspend fun fetchRemoteConfig() = Unit
        override fun getReloadIntervalMillis() = 0L
        override fun getConfigValue(key: String, type: KType): Result<Any> = Result.failure(NoSuchElementException(key))
    }
}
