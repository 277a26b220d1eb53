/*
 * Saves a refresh time 30 days after now to the keyword recommendation repository, once an edit on
 * its DataStore has finished on the repository's dispatcher.
 */
package app.keyword.recommend

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.withContext
import logging.LogHolder
import suspend.states.KeywordRecommendRepository
import java.util.concurrent.TimeUnit

/**
 * おすすめキーワードの有効期限に関するユースケース
 */
class KeywordRecommendExpiryUseCase(
    private val keywordRecommendRepository: KeywordRecommendRepository,
) {
    suspend fun scheduleExpiry() {
        withContext(keywordRecommendRepository.dispatcher) {
            keywordRecommendRepository.dataStore.edit {
            }
        }
        // 30日後の時刻を更新時刻として保存
        val currentTimeMillis = System.currentTimeMillis()
        // TimeUnit gives 2,592,000,000 ms for 30 days, so a current time of 1,000 yields an expiry
        // of 2,592,001,000.
        val expiry = currentTimeMillis + TimeUnit.DAYS.toMillis(30L)
        LogHolder.get().logError()
        keywordRecommendRepository.updateRefreshTime(expiry)
    }
}
