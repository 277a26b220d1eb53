/*
 * Builds a CouponWebViewClient from ToggleStateAction and UrlLoadingAction in the same way the
 * banner wires them, and calls its WebView callbacks directly with null arguments. The first test
 * follows the CouponState through a load, a failed load and the script results. The second test
 * calls UrlLoadingAction on its own, reading the started activity from Robolectric's shadow
 * application and the tracked events from RecordingAnalytics.
 */
package actions

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.ixvano.android.dmenunews.RecordingAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The coupon page's states as CouponBanner wires its web view client: a page load shows the page, a failed load
 * stays at the error even when the page then finishes, a page listing no coupons shows "not found"; coupon
 * links are tracked and opened outside, other links load in the page.
 */
@RunWith(RobolectricTestRunner::class)
class CouponBannerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val analytics = RecordingAnalytics()
    private val events get() = analytics.events

    /**
     * Each callback gets its own ToggleStateAction with a different index. The page-finished
     * action takes the visibility state first, while the others take the loading state first. This
     * has to stay as the banner wires it, or the test no longer describes the real client.
     */
    private fun client(loadingState: androidx.compose.runtime.MutableState<CouponState>, visibilityState: androidx.compose.runtime.MutableState<Boolean>) =
        CouponWebViewClient(
            onPageStarted = ToggleStateAction(loadingState, visibilityState, 0),
            onPageFinished = ToggleStateAction(visibilityState, loadingState, 1),
            shouldOverrideUrlLoading = UrlLoadingAction(5, analytics, context),
            onReceivedError = ToggleStateAction(loadingState, visibilityState, 2),
        )

    @Test
    fun pageStatesFollowTheLoadAndAFailureStaysAnError() {
        val loadingState = mutableStateOf<CouponState>(Loading)
        val visibilityState = mutableStateOf(false)
        val client = client(loadingState, visibilityState)
        client.onPageStarted(null, "https://news-portal.example/coupon", null)
        client.onPageFinished(null, "https://news-portal.example/coupon")
        assertEquals(Loaded, loadingState.value)

        // Starting a new load moves a Loaded page back to Loading.
        client.onPageStarted(null, "https://news-portal.example/coupon", null)
        assertEquals(Loading, loadingState.value)
        // All-null arguments are enough for the error callback to mark the load as failed.
        client.onReceivedError(null, null, null)
        // The page finish that follows the error must not turn LoadError into Loaded.
        client.onPageFinished(null, "https://news-portal.example/coupon")
        assertEquals(LoadError, loadingState.value)

        // A non-zero script result leaves LoadError in place, while "0" replaces it with NotFound
        // even after an error.
        ScriptResultCallback(loadingState, 0).onReceiveValue("3")
        assertEquals(LoadError, loadingState.value)
        ScriptResultCallback(loadingState, 0).onReceiveValue("0")
        assertEquals(NotFound, loadingState.value)
    }

    @Test
    fun couponLinksAreTrackedAndOpenedOutsideOtherLinksLoadInThePage() {
        val action = UrlLoadingAction(5, analytics, context)
        // true means the link was handled outside the page: an activity was started with the same
        // URL, and exactly one analytics event was recorded.
        assertTrue(action("https://points.example/coupon.html?id=1"))
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals("https://points.example/coupon.html?id=1", opened.dataString)
        assertEquals(1, events.size)

        // false leaves the link for the WebView to load, and the unchanged event count shows that
        // nothing was tracked.
        assertFalse(action("https://news-portal.example/coupon/page2"))
        assertEquals(1, events.size)
    }
}
