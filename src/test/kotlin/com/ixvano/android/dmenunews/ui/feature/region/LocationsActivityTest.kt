package com.ixvano.android.dmenunews.ui.feature.region

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.ranking.UserTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.ui.feature.keyword.idle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Locate by position: the area screen's current-location row opens the locations screen, which lists the region at the device's fix; a tap adds its tab,
 * noted as the first tab ever added until the note is tapped. */
@RunWith(RobolectricTestRunner::class)
class LocationsActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theCurrentLocationRowListsTheRegionAtTheFixAndATapAddsItsTab() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val repository = app.serviceGraph.userTabRepositoryProvider.get() as UserTabRepository
        // The app seeds its default tabs at start; the region goes after the first.
        runBlocking { repository.saveTabs(listOf(UserTab(TabId("genre_a"), "ジャンルA", true, false, true, false))); repository.resetTabAdded() }

        val area = Robolectric.buildActivity(AreaRegionsActivity::class.java).setup()
        tap(area.get(), "現在地から探す")
        val intent = shadowOf(area.get()).nextStartedActivity
        assertEquals(LocationsActivity::class.java.name, intent?.component?.className)

        val controller = Robolectric.buildActivity(LocationsActivity::class.java, intent).setup()
        val activity = controller.get()
        // No fix yet when the screen opens: it waits for an update, and the device then reports one near Tokyo.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.70; longitude = 139.70; time = System.currentTimeMillis()
        })
        val texts = idle(activity) { "東京都" in it }
        assertTrue(texts.toString(), "東京都" in texts)
        tap(activity, "東京都")
        val tabs = { runBlocking { repository.loadTabs().getOrThrow().map { it.name } } }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && "東京都" !in tabs()) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(tabs().toString(), "東京都" in tabs())
        // The first tab ever added is noted above the list until the note is tapped.
        tap(activity, "東京都 追加済み")
        assertTrue(idle(activity) { "東京都 追加済み" !in it }.toString(), activity.viewModel.selectedTabState.value == null)
        ShadowLooper.idleMainLooper()
        controller.destroy()
        area.destroy()
    }

    @Test
    fun aFixOnRecordBeforeTheScreenOpensListsItsRegion() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The device already knows where it is: the first lookup answers with this fix.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.70; longitude = 139.70; time = System.currentTimeMillis()
        })

        val controller = Robolectric.buildActivity(LocationsActivity::class.java).setup()
        val texts = idle(controller.get()) { "東京都" in it }
        assertTrue(texts.toString(), "東京都" in texts)
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }
}
