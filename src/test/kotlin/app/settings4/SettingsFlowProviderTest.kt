/*
 * The settings stack is built by hand over an in-memory Room database: a test DataStore holder, a
 * PushTopicsCoordinator, a ThemeSettingsManager over both, and the SettingsFlowProvider under
 * test. Only the remote config repository comes from the application's service graph. The setter
 * and the provider therefore share one ThemeSettingsManager and one holder. The flow is read with
 * first() before and after a write to see the stored value.
 */
package app.settings4

import app.database.testDataStoreHolder
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account.PushSettings
import app.content.CategoryRateRanker
import app.database.SdkDatabaseHolder
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import flow.continuation.ThemeSettingsManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import push2.PushTopicsCoordinator
import remoteconfig.RemoteConfigRepository
import scheme.SchemeBuilderUseCase

/** The push-settings flow reflects the night toggle its setter stores, the other five keeping their defaults. */
@RunWith(RobolectricTestRunner::class)
class SettingsFlowProviderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun closeDatabase() = database.close()

    /**
     * The timeout bounds the whole test, including the first() calls, which suspend until the flow
     * emits.
     */
    @Test(timeout = 60_000)
    fun pushSettingsFlowReflectsStoredUrgentToggle() = runBlocking {
        // This relies on Robolectric starting the real DmenunewsApp, so the application context
        // can be cast to it to reach its service graph.
        val remoteConfig = (context as DmenunewsApp).serviceGraph.remoteConfigRepositoryProvider.get() as RemoteConfigRepository
        val json = Json { ignoreUnknownKeys = true }
        val holder = testDataStoreHolder(context, database, json)
        val pushTopics = PushTopicsCoordinator(
            holder, json, CategoryRateRanker(database.alreadyReadNewsDao(), remoteConfig), remoteConfig,
            FirebaseMessaging.getInstance(), SchemeBuilderUseCase(),
        )
        // A SharedPreferences file of the test's own keeps these values apart from the app's
        // default preferences.
        val settings = ThemeSettingsManager(holder, context.getSharedPreferences("settings_test", Context.MODE_PRIVATE), pushTopics)
        val provider = SettingsFlowProvider(settings)

        // With nothing stored, all six push flags read true.
        assertEquals(PushSettings(true, true, true, true, true, true), provider.buildSettingsFlows().first())
        // TrackingToggleSetter writes the flag that comes back as the fifth PushSettings field.
        // getOrThrow makes a failed write fail the test.
        TrackingToggleSetter(settings).setTrackingEnabled(false).getOrThrow()
        // A fresh first() call picks up the stored change without collecting the flow
        // continuously.
        assertEquals(PushSettings(true, true, true, true, false, true), provider.buildSettingsFlows().first())
    }
}
