package ad

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.dmenunews.DmenunewsApp
import org.junit.Assert.assertEquals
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
        while (!service.isInitialized.value && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(service.isInitialized.value)
        val prefs = app.getSharedPreferences("allox_sdk", Context.MODE_PRIVATE)
        assertEquals(setOf("JP", "JPN"), prefs.getStringSet("alx_applovin_country_code", null))
        assertTrue(!prefs.getString("alx_amazon_key", null).isNullOrEmpty())
    }
}
