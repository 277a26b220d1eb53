package suspend.states

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.room.util.performSuspending
import app.database.SdkDatabaseHolder
import app.keyword.model.KeywordRecommend
import app.settings.IsFirstKeywordRecommendDisplayed
import app.settings.IsKeywordRecommendNeverDisplayedPref
import app.settings.KeywordCountStartedTimeMillisPref
import app.settings.KeywordRecommendSkipCount
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import preferences.SettingKey
import java.util.concurrent.TimeUnit

/**
 * おすすめキーワードのリポジトリ: 候補は keyword_recommend テーブル、フラグと更新時刻は DataStore
 */
class KeywordRecommendRepository(
    private val appDatabase: AppDatabase,
    dataStoreHolder: SdkDatabaseHolder,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val dataStore: DataStore<Preferences> = dataStoreHolder.database

    private fun <T> observe(setting: SettingKey<T>): Flow<T> =
        dataStore.data.map { it[setting.key] ?: setting.defaultValue }

    /** True once the user chose never to see the recommendation again. */
    fun observeRecommendDisabledFlag(): Flow<Boolean> = observe(IsKeywordRecommendNeverDisplayedPref.instance)

    /** True once the first recommendation was fetched. */
    fun observeFirstRefreshEnabledFlag(): Flow<Boolean> = observe(IsFirstKeywordRecommendDisplayed.instance)

    /** The next refresh time in epoch millis, -1 while none is set. */
    fun observeNextRefreshAt(): Flow<Long> = observe(KeywordCountStartedTimeMillisPref.instance)

    suspend fun setNextRefreshTime(timeMillis: Long) {
        dataStore.edit { it[KeywordCountStartedTimeMillisPref.instance.key] = timeMillis }
    }

    suspend fun updateRefreshTime(timeMillis: Long) {
        setNextRefreshTime(timeMillis)
    }

    /** Drops every stored candidate. */
    suspend fun refreshCandidates() {
        performSuspending(appDatabase, false, true) { connection ->
            connection.prepare("DELETE FROM keyword_recommend").use { it.step() }
        }
    }

    suspend fun removeKeywords(keywordIds: List<String>) {
        performSuspending(appDatabase, false, true) { connection ->
            connection.prepare("DELETE FROM keyword_recommend WHERE id = ?").use { statement ->
                for (id in keywordIds) {
                    statement.bindText(1, id)
                    statement.step()
                    statement.reset()
                }
            }
        }
    }
    /** Days counted since the stored count start (0 while none is set; negative while it lies ahead). */
    suspend fun getLaunchCount(): Long {
        val startedAt = observeNextRefreshAt().first()
        if (startedAt == -1L) return 0L
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - startedAt)
    }

    /** Marks the first recommendation as fetched, so later checks use the usual interval. */
    suspend fun flagFirstRefresh() {
        dataStore.edit { it[IsFirstKeywordRecommendDisplayed.instance.key] = true }
    }

    /** The stored candidates, most counted first. */
    suspend fun fetchKeywordIds(): Result<List<KeywordRecommend>> = runCatching {
        performSuspending(appDatabase, true, false) { connection ->
            connection.prepare("SELECT id, title, count, created_at FROM keyword_recommend ORDER BY count DESC, created_at DESC").use { statement ->
                val result = ArrayList<KeywordRecommend>()
                while (statement.step()) {
                    result.add(
                        KeywordRecommend(
                            statement.getText(0),
                            statement.getText(1),
                            statement.getLong(2).toInt(),
                            statement.getLong(3)
                        )
                    )
                }
                result
            }
        }
    }

    /** How often the user closed the recommendation dialog. */
    fun observeFilteredCount(): Flow<Int> = observe(KeywordRecommendSkipCount.instance)
}
