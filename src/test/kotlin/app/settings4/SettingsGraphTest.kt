/*
 * The SettingsFlowProvider is taken from the application's service graph rather than built here.
 * The test checks that it wraps the same ThemeSettingsManager the graph hands out, then reads the
 * first emitted PushSettings.
 */
package app.settings4

import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The singleton graph hands the push settings flow on: with nothing stored, every push kind starts enabled. */
@RunWith(RobolectricTestRunner::class)
class SettingsGraphTest {
    @Test
    fun pushSettingsFromTheGraphStartAllEnabled() {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val provider = graph.streamPushSettingUseCaseProvider.get() as SettingsFlowProvider
        // assertSame shows the provider and themeSettingsManagerProvider give one instance, so a
        // write through either is seen by the other.
        assertSame(graph.themeSettingsManagerProvider.get(), provider.settingRepository)
        // runBlocking is needed because the test method is not a coroutine. first() takes the
        // first emission and stops collecting.
        val settings = runBlocking { provider.buildSettingsFlows().first() }
        assertTrue(settings.pushUrgentEnabled && settings.pushRegularMorningEnabled && settings.pushRegularNoonEnabled &&
            settings.pushRegularEveningEnabled && settings.pushRegularNightEnabled && settings.pushFromDmenuNewsEnabled)
    }
}
