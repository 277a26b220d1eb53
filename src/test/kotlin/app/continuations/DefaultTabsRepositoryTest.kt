/*
 * Builds DefaultTabsRepository from AppVersion, a default-tab service on Retrofit from
 * NetworkModule and a bottom-bar filter that always returns a single "home" item. BackendRule
 * supplies the server that the calls reach. One test checks the order of the tabs and the sortable
 * and deletable flags on them. The other stops the server first and expects a failed Result from
 * getDefaultTabs instead of an exception.
 */
package app.continuations

import app.bottombar.BottomBarItemFilter
import app.callbacks2.GetMainBottomBarItemListUseCase
import app.config3.AppVersion
import app.di.network.NetworkModule
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ixvano.android.dmenunews.BackendRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tabs call goes through the network provider to the local backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DefaultTabsRepositoryTest {

    @get:Rule
    val backend = BackendRule()

    private fun repository(): DefaultTabsRepository {
        val json = NetworkModule.provideJson()
        // This provideRetrofit overload takes no base URL, unlike the other tests that pass one.
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), json)
        val bottomBar = object : GetMainBottomBarItemListUseCase {
            override fun getMainBottomBarItemList() =
                MainBottomBarItemList(listOf(MainBottomBarItemList.MainBottomBarItemData("home", "ホーム")))
        }
        return DefaultTabsRepository(AppVersion, NetworkModule.provideDefaultTabService(retrofit), BottomBarItemFilter(bottomBar))
    }

    @Test
    fun defaultTabsKeepServerOrderWithActionFlagsAndFollowTabAppended() = runBlocking {
        // getOrThrow turns a failed Result into an exception here, so a broken call fails this
        // test right away.
        val groups = repository().getDefaultTabs().getOrThrow()
        val tabs = groups.defaultTabs

        assertEquals("genre_top", tabs.first().id.id)
        // The follow tab is added after the server's tabs, so it is always last.
        assertEquals("follow", tabs.last().id.id)
        // "unsortable" blocks both moving and deleting, "undeletable" only deleting.
        val top = tabs.first { it.id.id == "genre_top" }
        assertFalse(top.isSortable)
        assertFalse(top.isDeletable)
        val nation = tabs.first { it.id.id == "genre_nation" }
        assertTrue(nation.isSortable)
        assertFalse(nation.isDeletable)
        val world = tabs.first { it.id.id == "genre_world" }
        assertTrue(world.isSortable)
        assertTrue(world.isDeletable)
    }

    @Test
    fun unreachableServerGivesFailureNotThrow() = runBlocking {
        // The server is stopped before the repository is built, so the request has nothing to
        // connect to.
        backend.server.stop()
        val result = repository().getDefaultTabs()
        // The connection failure comes back inside the Result; getDefaultTabs itself does not
        // throw.
        assertTrue(result.isFailure)
    }
}
