/*
 * Asks the app's service graph for its analytics service and checks three things: it is a
 * FirebaseAnalyticsTracker, both providers hand out the same instance, and a FirebaseApp exists.
 * It then calls the service in sequence: start, initialize, an app-open event, a flush and a user
 * property. The test passes as long as none of these calls throws.
 */
package app.analytics2

import analytics.event.EventAppOpen
import androidx.test.core.app.ApplicationProvider
import app.settings3.AppsFlyerMediaSourceSetting
import com.google.firebase.FirebaseApp
import com.ixvano.android.dmenunews.DmenunewsApp
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's analytics service comes from the singleton graph, on the Firebase the manifest starts. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsServiceGraphTest {

    @Test
    fun graphHandsOutTheFirebaseTrackerAndItSendsEventsAndProperties() {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val service = graph.analyticsServiceProvider.get()
        assertTrue(service is FirebaseAnalyticsTracker)
        // The same instance from both providers shows the service is held once in the graph rather
        // than created per request.
        assertSame(service, graph.analyticsService.get())
        assertTrue(FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isNotEmpty())

        service as AnalyticsService
        service.start()
        service.initialize()
        service.trackEvent(EventAppOpen())
        service.flushPendingEvents()
        service.setUserProperty(AppsFlyerMediaSourceSetting("organic"))
        // Runs whatever the calls above posted to the main looper, so a failure there still shows
        // up inside this test.
        ShadowLooper.idleMainLooper()
    }
}
