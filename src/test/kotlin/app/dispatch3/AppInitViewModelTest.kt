/*
 * Builds the splash view model through the graph's SwitchingProvider with a fresh ScopeComponent
 * and saved state, runs its initialization on a fresh app, and checks that it navigates to the
 * intro rather than main and that a first launch time was stored.
 */
package app.dispatch3

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.factory.ScopeComponent
import app.di.factory.ServiceGraph2
import app.di.factory.SwitchingProvider
import app.startup.LaunchInfoHolder
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash view model, built by the graph's view-model switch, sends a first start to the intro and records the first launch. */
@RunWith(RobolectricTestRunner::class)
class AppInitViewModelTest {

    @Test
    fun firstStartRecordsTheInstallAndNavigatesToTheIntro() = runBlocking {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val scope = ScopeComponent(graph)
        // The cast to AppInitViewModel fails the test if this provider id builds anything else.
        val viewModel = SwitchingProvider(graph, scope, ServiceGraph2(graph, scope, SavedStateHandle()), 54).get() as AppInitViewModel

        // The timeout turns a stalled initialization into a failure.
        val result = withTimeout(20_000) { viewModel.runInitialization() }

        assertTrue(result.isSuccess)
        val state = viewModel.uiStateLiveData.value
        assertTrue(state.shouldNavigateToIntro)
        assertFalse(state.shouldNavigateToMain)
        // The first launch time is read back through the graph's holder, so initialization must
        // have written it there.
        assertNotNull((graph.launchInfoHolderProvider.get() as LaunchInfoHolder).getFirstLaunchTimeMillis())
    }
}
