/*
 * Runs TabSync over a real HTTP stack. A BackendServer on a free port serves
 * stubs/backend/data.tsv, and NetworkModule builds its Retrofit client from a base-URL system
 * property that points at it. Tabs live in an in-memory Room database used by both
 * UserTabRepository and ProcessedTabRepository. The latter keeps a record, with dialog flags, for
 * feature tabs TabSync has handled. Each test first runs the full sync to fill the table, then
 * calls insertFeatureTabs or updateFeatureTabs and checks the stored order and the processed
 * records.
 */
package app.usertab

import app.database.testDataStoreHolder
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.activitystack2.Repository
import app.bottombar.BottomBarItemFilter
import app.callbacks2.GetMainBottomBarItemListUseCase
import app.config3.AppVersion
import app.continuations.DefaultTabsRepository
import app.continuations.ProcessedTabRepository
import app.continuations.UserTabRepository
import app.database.SdkDatabaseHolder
import app.di.network.NetworkModule
import app.ranking.AddPlaceLocation
import app.ranking.ForceTab2
import app.tabs2.TabId
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import java.nio.file.Path
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * The start-up tab sync fills the empty tab table from the tabs the backend stand-in serves, and
 * forced feature tabs then go in after their anchor tab, once each.
 */
@RunWith(RobolectricTestRunner::class)
class TabSyncTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendServer
    private lateinit var database: AppDatabase
    private lateinit var userTabRepository: UserTabRepository
    private lateinit var processedTabRepository: ProcessedTabRepository
    private lateinit var tabSync: TabSync

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, so the URL is read back from the server, not
        // fixed.
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        // The property must be set before provideRetrofit below builds the client. tearDown clears
        // it so later tests in the same JVM do not inherit it.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val json = Json { ignoreUnknownKeys = true }
        val holder = testDataStoreHolder(context, database, json)
        val bottomBar = BottomBarItemFilter(object : GetMainBottomBarItemListUseCase {
            override fun getMainBottomBarItemList() =
                MainBottomBarItemList(listOf(MainBottomBarItemList.MainBottomBarItemData("home", "ホーム")))
        })
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson())
        userTabRepository = UserTabRepository(database.userTabDao(), holder, bottomBar)
        processedTabRepository = ProcessedTabRepository(database.processedTabDao())
        // An app opened twice before: forced tabs announce themselves with the add dialog.
        val launchInfo = object : Repository {
            // A launch count of 2 is the twice-opened app the comment above describes; the other
            // members give fixed values of 0 or an empty string.
            override val appLaunchCount = flowOf(2)
            override val versionCode = flowOf(0)
            override suspend fun getInstalledDate() = ""
            override suspend fun loadLongSetting() = Result.success(0L)
        }
        tabSync = TabSync(
            DefaultTabsRepository(AppVersion, NetworkModule.provideDefaultTabService(retrofit), bottomBar),
            userTabRepository,
            processedTabRepository,
            launchInfo,
        )
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        backend.stop()
        database.close()
    }

    /**
     * Returns just the id strings in stored order, which is all the assertions compare.
     */
    private suspend fun storedIds() = userTabRepository.loadTabs().getOrThrow().map { it.id.id }

    /**
     * Every feature tab is sortable and deletable. Only the id, the forced flag and the place
     * vary, and the label is the id behind a fixed prefix.
     */
    private fun feature(id: String, place: AddPlaceLocation, isForce: Boolean = true) =
        ForceTab2(TabId(id), "特集$id", isSortable = true, isDeletable = true, isForce = isForce, addPlaceLocation = place)

    @Test
    fun firstSyncStoresServerTabsAndFeatureTabsGoAfterTheirAnchorOnce() = runBlocking {
        // The sync must succeed against the local server, because the checks after it depend on
        // the tab list it serves.
        assertTrue(tabSync().isSuccess)
        val synced = storedIds()
        assertEquals("genre_top", synced.first())
        // Only the first three positions and the last are pinned. The rest comes from the served
        // data and is kept in synced for later comparisons.
        assertEquals(listOf("genre_nation", "genre_world"), synced.subList(1, 3))
        assertEquals("follow", synced.last())

        val tabs = listOf(
            feature("feature_a", AddPlaceLocation.FIRST),
            feature("feature_b", AddPlaceLocation.FIRST),
            feature("feature_z", AddPlaceLocation.LAST),
            // Not forced, or not a feature id: never inserted.
            feature("feature_n", AddPlaceLocation.LAST, isForce = false),
            feature("genre_x", AddPlaceLocation.FIRST),
        )
        tabSync.insertFeatureTabs(tabs)
        // Each FIRST tab goes right after genre_top, so the later one stands first.
        assertEquals(listOf("genre_top", "feature_b", "feature_a") + synced.drop(1) + "feature_z", storedIds())
        // feature_z was inserted, so it has a processed record, and that record carries
        // showAddDialog.
        val added = processedTabRepository.loadTab(TabId("feature_z")).getOrThrow()
        assertTrue(added.showAddDialog)
        // A tab that was not inserted gets no processed record either.
        assertFalse(processedTabRepository.hasTab(TabId("feature_n")).getOrThrow())

        // A tab the user removed after it was processed is not forced back in.
        userTabRepository.removeTabById(TabId("feature_a")).getOrThrow()
        // The second pass gets the same input. feature_b and feature_z, already in the row, must
        // not be added a second time.
        tabSync.insertFeatureTabs(tabs)
        // The expected row is genre_top, feature_b, the synced tabs after genre_top, then
        // feature_z. This is the first result without feature_a.
        assertEquals(listOf("genre_top", "feature_b") + synced.drop(1) + "feature_z", storedIds())
    }

    @Test
    fun featureTabsNoLongerForcedAreRemovedWithTheDeleteDialog() = runBlocking {
        // getOrThrow makes a failed sync fail the test with the sync's own exception.
        tabSync().getOrThrow()
        tabSync.insertFeatureTabs(listOf(feature("feature_a", AddPlaceLocation.LAST), feature("feature_b", AddPlaceLocation.LAST)))

        // The new list forces only feature_b, so feature_a is no longer forced.
        tabSync.updateFeatureTabs(listOf(feature("feature_b", AddPlaceLocation.LAST)))

        val ids = storedIds()
        assertFalse("feature_a" in ids)
        assertTrue("feature_b" in ids)
        // The removed tab keeps its processed record, which now carries showDeleteDialog.
        assertTrue(processedTabRepository.loadTab(TabId("feature_a")).getOrThrow().showDeleteDialog)
    }
}
