package app.article

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.testDataStoreHolder
import app.fontsize.GetFontSizeUseCase
import app.fontsize.SetFontSizeUseCase
import app.preferences.DaysSinceTimestampProvider
import app.preferences.OfflineStore
import app.preferences.ReadHistoryStore
import app.tutorial.FontSizeTutorialUseCase
import app.tutorial.NurturingFontSizeUseCase
import app.tutorial.NurturingFontSizeVisibilityUseCase
import app.tutorial.TutorialDisplayUseCase
import app.tutorial.TutorialFontSizeSaveUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rr.RemoteConfigRepository

/** The article's font-size states are refreshed from the tutorial and nurturing use cases. */
@RunWith(RobolectricTestRunner::class)
class ArticleFontSizeContinuationTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val graph = (application as DmenunewsApp).serviceGraph
    private val database = Room.inMemoryDatabaseBuilder(application, AppDatabase::class.java).allowMainThreadQueries().build()
    private val holder = testDataStoreHolder(application, database)

    @After
    fun closeDatabase() = database.close()

    @Test
    fun refreshShowsTheNurturingBalloonOnceItsDaysHavePassed() = runBlocking {
        val nurturing = DaysSinceTimestampProvider(holder)
        nurturing.saveInstallTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
        val firebase = FirebaseRemoteConfig.getInstance()
        firebase.setDefaultsAsync(mapOf("nurturing_view_list" to
            """{"fontsize":{"view":true,"first_view_count":2,"second_view_elapsed_days":3}}"""))
        val remoteConfig = RemoteConfigRepository(firebase, Json { ignoreUnknownKeys = true })
        val viewModel = ArticleFontSizeViewModel(
            graph.getFontSizeUseCaseProvider.get() as GetFontSizeUseCase,
            graph.setFontSizeUseCaseProvider.get() as SetFontSizeUseCase,
            TutorialDisplayUseCase(OfflineStore(holder), nurturing, ReadHistoryStore(holder), remoteConfig),
            TutorialFontSizeSaveUseCase(OfflineStore(holder)),
            FontSizeTutorialUseCase(OfflineStore(holder), nurturing),
            NurturingFontSizeVisibilityUseCase(remoteConfig, nurturing),
            NurturingFontSizeUseCase(nurturing),
            Dispatchers.Unconfined,
        )

        ArticleFontSizeContinuation(viewModel).refreshFontSizeStates(this)
        assertTrue(viewModel.nurturingBalloonFlow.value)
    }
}
