/*
 * Stamps the current time as the keyword recommendation refresh time in the repository.
 */
package app.keyword.recommend

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.withContext
import suspend.states.KeywordRecommendRepository

/**
 * おすすめキーワードの更新ユースケース
 */
class KeywordRecommendRefreshUseCase(
    private val keywordRecommendRepository: KeywordRecommendRepository,
) {
    suspend fun refresh() {
        // withContext returns only when edit has finished, so the time is saved after the
        // DataStore write.
        withContext(keywordRecommendRepository.dispatcher) {
            keywordRecommendRepository.dataStore.edit {
            }
        }
        // キーワードの更新時刻を保存
        keywordRecommendRepository.updateRefreshTime(System.currentTimeMillis())
    }
}
