/*
 * Registers the keyword push key twice against a local BackendServer with an in-memory Room
 * database and a preset token. The first call must be a new registration whose data id is stored
 * under "keyword". The second must be an update reusing that id. It then reports opening results
 * for a registered and an unregistered category.
 */
package push2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.config3.SharedInstance
import app.di.network.NetworkModule
import app.state2.PushRegistrationApi
import app.state2.StateHolder
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import news.genre.OpeningResultStatus
import news.genre.PushCategory
import news.genre.PushKeyStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Push key registration against the backend stand-in: the data id the server gives is stored and sent on the next calls. */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationRepositoryTest {

    @Test
    fun registersKeyStoresDataIdAndReportsOpening() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The database and server are created inside the test, and the finally block closes both
        // even when an assert fails.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        try {
            val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())
            // The token state is preset so the repository has a value to send.
            val token = StateHolder().also { it.state.value = "fcm-token" }
            val repository = PushRegistrationRepository(retrofit.create(PushRegistrationApi::class.java),
                database.pushDataIdDao(), token, SharedInstance.INSTANCE, FirebaseMessaging.getInstance())

            val first = repository.registerPushKey(PushCategory.KEYWORD, true).getOrThrow()
            assertEquals(PushKeyStatus.NEW_REGISTRATION, first.result)
            assertTrue(first.permissionFlag)
            // The data id the server returned is stored in the DAO under the "keyword" key.
            assertEquals(first.dataId, database.pushDataIdDao().find("keyword")?.dataId)

            // A second call for the same category is reported as an update, keeps the same data
            // id, and echoes the false permission flag.
            val second = repository.registerPushKey(PushCategory.KEYWORD, false).getOrThrow()
            assertEquals(PushKeyStatus.EXISTING_KEY_UPDATE, second.result)
            assertEquals(first.dataId, second.dataId)
            assertEquals(false, second.permissionFlag)

            assertEquals(OpeningResultStatus.SUCCESS, repository.registerOpeningResult(PushCategory.KEYWORD, "log-1", 0L, 1L).getOrThrow().result)
            // RANKING_NIGHT, which this test never registered, gets NO_DATA, while KEYWORD gets
            // SUCCESS.
            assertEquals(OpeningResultStatus.NO_DATA, repository.registerOpeningResult(PushCategory.RANKING_NIGHT, "log-2", 0L, 1L).getOrThrow().result)
        } finally {
            backend.stop()
            database.close()
        }
    }
}
