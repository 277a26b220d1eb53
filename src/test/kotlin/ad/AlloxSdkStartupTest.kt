/*
 * Runs AlloxSdk.initialize against the graph's ad service, then polls for up to five seconds for
 * its isInitialized flag, because the start-up finishes off the test thread. The first test checks
 * the stored preferences. The second sends a banner request through AdManager, waits on a latch
 * for the callback, and expects a failure that carries the request's placement and transaction
 * ids.
 */
package ad

import ads.nativelayout.AdLoader as AdManager
import ads.timing.AdFormat
import ads.timing.ResponseTimeTracker
import android.content.Context
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.allox.sdk.exception.ALXSdkException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.dmenunews.DmenunewsApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Allox SDK start-up as MainActivity runs it: defaults stored, the init task marks the graph's ad service ready. */
@RunWith(RobolectricTestRunner::class)
class AlloxSdkStartupTest {

    @Test
    fun initializeStoresDefaultsAndMarksTheServiceInitialized() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        val service = app.serviceGraph.adsRepositoryProvider.get() as AlloxServiceImpl

        AlloxSdk.initialize(app, service)

        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms and stops at the deadline, so on a timeout it is the assertion below
        // that fails.
        while (!service.isInitialized.value && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(service.isInitialized.value)
        val prefs = app.getSharedPreferences("allox_sdk", Context.MODE_PRIVATE)
        // The country codes are stored as a string set, so their order is not checked.
        assertEquals(setOf("JP", "JPN"), prefs.getStringSet("alx_applovin_country_code", null))
        // Only checks that the key is present, not its value.
        assertTrue(!prefs.getString("alx_amazon_key", null).isNullOrEmpty())
    }

    @Test
    fun anAdRequestAfterStartUpRunsOnItsOwnThreadAndHandsTheFailureToTheHandler() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        val service = app.serviceGraph.adsRepositoryProvider.get() as AlloxServiceImpl
        AlloxSdk.initialize(app, service)
        val deadline = System.currentTimeMillis() + 5_000
        while (!service.isInitialized.value && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val request = ResponseTimeTracker("pid-1", AdFormat.Banner)
        val done = CountDownLatch(1)
        // The three slots hold the callback's context, ad and error. They are written on the
        // callback's thread and read only after the latch, whose countDown and await make the
        // writes visible here.
        val result = arrayOfNulls<Any>(3)
        AdManager.loadAd(app, request, object : y3_2() {}, { context, ad, error ->
            result[0] = context; result[1] = ad; result[2] = error
            done.countDown()
        })

        // await returns false on a timeout, which fails the test before any slot is read.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(app, result[0])
        assertNull(result[1])
        // The error is tied to this request by both its placement id and its transaction id.
        val error = result[2] as ALXSdkException
        assertEquals("pid-1", error.placementId)
        assertEquals(request.transactionId, error.transactionId)
    }
}
