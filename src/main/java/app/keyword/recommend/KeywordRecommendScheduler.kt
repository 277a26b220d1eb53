/*
 * Reads the "nurturing_view_list" keyword settings and decides the next refresh time for
 * recommendations. When the keyword view is off, or the first interval is zero, or the
 * first-refresh flag is true and the usual interval is zero, it refreshes candidates and stores -1
 * as "unset". Otherwise it sets the time to now only if none is stored, and leaves an existing
 * time untouched.
 */
package app.keyword.recommend

import app.remoteconfig.RemoteConfigRepository
import com.ixvano.android.dmenunews.domain.remoteconfig.model.NurturingConditionsInfo
import kotlinx.coroutines.flow.firstOrNull
import suspend.states.KeywordRecommendRepository
import timber.log.Timber
import kotlin.reflect.typeOf

// キーワードおすすめの次回更新時間を設定する
class KeywordRecommendScheduler(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val keywordRecommendRepository: KeywordRecommendRepository
) {
    suspend fun scheduleRefresh() {
        // Falls back to createDefault when the fetch fails or the value is not a
        // NurturingConditionsInfo.
        val nurturingConfig = remoteConfigRepository.getConfigValue(
            "nurturing_view_list",
            typeOf<NurturingConditionsInfo>(),
        ).getOrNull() as? NurturingConditionsInfo ?: NurturingConditionsInfo.createDefault()

        val keyword = nurturingConfig.keyword

        // 表示しない設定の場合は候補と更新時間をリセットする
        if (!keyword.view || keyword.firstIntervalDays == 0) {
            Timber.e("updateKeywordJson")
            keywordRecommendRepository.refreshCandidates()
            keywordRecommendRepository.setNextRefreshTime(-1L)
            return
        }

        // A null value counts as not true, so the usual-interval reset below is skipped.
        val isFirstRefresh = keywordRecommendRepository.observeFirstRefreshEnabledFlag().firstOrNull()

        if (isFirstRefresh == true && keyword.usuallyIntervalDays == 0) {
            Timber.e("updateKeywordJson")
            keywordRecommendRepository.refreshCandidates()
            keywordRecommendRepository.setNextRefreshTime(-1L)
            return
        }
        // 次回の更新時間を確認する
        val nextRefreshAt = keywordRecommendRepository.observeNextRefreshAt().firstOrNull() as Long
        // Only the -1 "unset" value is replaced, so an already scheduled time survives repeated
        // calls.
        if (nextRefreshAt != -1L) return
        Timber.e("nextRefreshAt = -1")
        // Storing the current time makes ExpiredKeywordCleaner's "not yet reached" check pass on
        // its next run.
        keywordRecommendRepository.setNextRefreshTime(System.currentTimeMillis())
    }
}
