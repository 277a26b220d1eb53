/*
 * Takes the graph's AppStartupReporter and replaces its analyticsService field with a
 * RecordingAnalytics by reflection. It then seeds the state to be reported: the removed-tab flag
 * in the preferences store and one provider tab saved through UserTabRepository. loadTabSettings
 * reports the tab property and stores the media-tab flag, and reportDarkModeTheme adds the dark
 * mode property. The test reads both properties back from the recorder and the flag back from the
 * store.
 */
package app.analytics

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.database.SdkDatabaseHolder
import app.ranking.UserTab
import app.settings.HasAddedMediaTabBefore
import app.settings.HasRemovedTabBefore
import app.tabs2.TabId
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.RecordingAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph's user property handler reports the stored tab flags and the tab counts as one "setting_tabs" property. */
@RunWith(RobolectricTestRunner::class)
class AppStartupReporterTest {

    @Test
    fun tabSettingsReachTheAnalyticsServiceAndTheMediaTabFlagIsStored() = runBlocking {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val reporter = graph.userPropertyHandlerProvider.get() as AppStartupReporter
        // The user property handler and the startup reporter are the same object, so replacing the
        // field below affects both.
        assertSame(reporter, graph.appStartupReporterProvider.get())
        // The graph's reporter, with its analytics service swapped for a recorder.
        val recorder = RecordingAnalytics()
        // The private field is replaced before any reporting call, so every property that follows
        // goes to the recorder.
        AppStartupReporter::class.java.getDeclaredField("analyticsService").apply { isAccessible = true }.set(reporter, recorder)

        val store = (graph.sdkDatabaseHolderProvider.get() as SdkDatabaseHolder).database
        store.edit { it[HasRemovedTabBefore.instance.key] = true }
        val repository = graph.userTabRepositoryProvider.get() as UserTabRepository
        repository.saveTabs(listOf(
            UserTab(TabId("provider_1"), "p", isSortable = true, isDeletable = true, visited = true, showAddNoticeBanner = false),
        ))

        // The ten-second bound makes a load that never finishes fail with a timeout instead of
        // hanging the test.
        withTimeout(10_000) { reporter.loadTabSettings() }
        reporter.reportDarkModeTheme(app.account.ThemeMode.ON)

        // added, removed (stored), moved, media (set on the way), keyword, region; 1 tab, 0 keyword, 0 region, 1 media
        assertEquals("setting_tabs=0_1_0_1_0_0_1_0_0_1", recorder.properties.single { it.startsWith("setting_tabs=") })
        assertEquals("darkmode=dark", recorder.properties.single { it.startsWith("darkmode=") })
        // The test never writes this flag itself, so true here comes from loadTabSettings.
        assertEquals(true, store.data.first()[HasAddedMediaTabBefore.instance.key])
    }
}
