/*
 * Follows the ranking badge state through three stages, reading one value with first() after each
 * change. The provider is built on the repository that wraps the preference holder, and the test
 * changes that same holder directly. It runs UserTabLoader first, then writes
 * LastWeeklyRankingShowedAt.
 */
package app.usertab

import app.database.testDataStoreHolder
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.bottombar.BottomBarItemFilter
import app.callbacks2.GetMainBottomBarItemListUseCase
import app.continuations.UserTabRepository
import app.database.SdkDatabaseHolder
import app.ranking.RankingBadgeState
import app.settings.LastWeeklyRankingShowedAt
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ranking tab's badges clear once the ranking tab and the weekly ranking were shown. */
@RunWith(RobolectricTestRunner::class)
class RankingBadgeStateTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun closeDatabase() = database.close()

    @Test
    fun badgesClearWhenTheRankingsWereShown() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        val holder = testDataStoreHolder(context, database, json)
        val bottomBar = BottomBarItemFilter(object : GetMainBottomBarItemListUseCase {
            override fun getMainBottomBarItemList() =
                MainBottomBarItemList(listOf(MainBottomBarItemList.MainBottomBarItemData("home", "ホーム")))
        })
        // UserTabFlowProvider is invoked like a function and returns a flow. Each check below
        // calls it again and takes a single value.
        val badges = UserTabFlowProvider(UserTabRepository(database.userTabDao(), holder, bottomBar))

        // With nothing yet stored in the preferences, both values of the state are true.
        assertEquals(RankingBadgeState(true, true), withTimeout(5_000) { badges().first() })

        // Running UserTabLoader on the same holder turns only the second value of the state false.
        UserTabLoader(holder)()
        assertEquals(RankingBadgeState(true, false), withTimeout(5_000) { badges().first() })

        // Storing the current time here turns the first value false as well. edit suspends until
        // the write is done, so the next first() sees it.
        holder.database.edit { it[LastWeeklyRankingShowedAt.instance.key] = System.currentTimeMillis() }
        assertEquals(RankingBadgeState(false, false), withTimeout(5_000) { badges().first() })
    }
}
