/*
 * Removes the given keyword ids, but only when recommendations are not disabled and the stored
 * next refresh time is set and has already passed.
 */
package app.keyword.recommend

import kotlinx.coroutines.flow.firstOrNull
import suspend.states.KeywordRecommendRepository
import timber.log.Timber

class ExpiredKeywordCleaner(
    private val keywordRecommendRepository: KeywordRecommendRepository
) {
    suspend fun clearExpiredKeywords(keywordIds: ArrayList<String>) {
        Timber.e("clearExpiredKeywords")
        // A null first value counts as not disabled, so only an explicit true stops the cleanup.
        val isDisabled = keywordRecommendRepository.observeRecommendDisabledFlag().firstOrNull()
        if (isDisabled == true) return

        // 次回の更新時間を確認する
        val nextRefreshAt = keywordRecommendRepository.observeNextRefreshAt().firstOrNull() as Long

        Timber.e("nextRefreshAt $nextRefreshAt")


        // 更新時間が未設定、またはまだ来ていない場合は何もしない
        if (nextRefreshAt == -1L || nextRefreshAt > System.currentTimeMillis()) return

        Timber.e("keywordIds $keywordIds")

        // The ids passed in are removed as given. For example, with nextRefreshAt of -1 or a
        // future time, this line is never reached.
        keywordRecommendRepository.removeKeywords(keywordIds)
    }
}
