/*
 * AlreadyReadNewsObserver's flow is collected on an IO coroutine into an unlimited Channel, so
 * each emission can be awaited in turn with a timeout. Read news are then written by
 * LegacyPrefsMigrator, which moves a JSON list from SharedPreferences into the alreadyReadNewsDao
 * that the ranker reads. The next emission must carry those ids.
 */
package app.timeline4

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.content.CategoryRateRanker
import app.legacymigration.LegacyPrefsMigrator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stream of read article ids emits again when read news are stored. */
@RunWith(RobolectricTestRunner::class)
class AlreadyReadNewsObserverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun closeDatabase() = database.close()

    @Test
    fun readArticlesReachTheOpenStream() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        // rr.RemoteConfigRepository is built directly over FirebaseRemoteConfig here rather than
        // taken from the service graph.
        val ranker = CategoryRateRanker(database.alreadyReadNewsDao(), rr.RemoteConfigRepository(FirebaseRemoteConfig.getInstance(), json))
        // With unlimited capacity, send never suspends, so the collector is never held up by the
        // test's reads.
        val ids = Channel<List<String>>(Channel.UNLIMITED)
        // The observer is invoked to get its flow, and collection runs until it is cancelled at
        // the end.
        val collecting = launch(Dispatchers.IO) { AlreadyReadNewsObserver(ranker)().collect { ids.send(it) } }
        // The first emission is empty because nothing is stored yet. The timeout turns a missing
        // emission into a failure instead of a hang.
        assertEquals(emptyList<String>(), withTimeout(5_000) { ids.receive() })

        val prefs = context.getSharedPreferences("legacy", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the migrator reads the value just stored.
        prefs.edit().putString("already_read_news", """[{"categoryId":"genre_top","articleId":"a1"},{"categoryId":"genre_world","articleId":"a2"}]""").commit()
        LegacyPrefsMigrator(database.alreadyReadNewsDao(), json).migrate(prefs)

        // The ids are compared as a set, so their order is not checked.
        assertEquals(setOf("a1", "a2"), withTimeout(5_000) { ids.receive() }.toSet())
        // Cancelling the collector lets runBlocking return, since runBlocking waits for its child
        // coroutines and this collection never ends by itself.
        collecting.cancel()
    }
}
