/*
 * Builds the data for the keyword recommendation dialog. It returns an empty
 * KeywordRecommendDialogData unless the feature is not disabled, the config's keyword view is on,
 * and the launch count reaches the required interval. When those hold, it fetches candidates and
 * user tabs, refreshes candidates and stamps the next refresh time as now. It then returns at most
 * five candidates that are neither blacklisted nor already shown as tabs, plus a hasMore flag.
 */
package app.keyword.recommend

import app.continuations.UserTabRepository
import app.keyword.model.KeywordRecommendDialogData
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.data.RemoteConfigRepositoryImpl
import com.ixvano.android.dmenunews.domain.remoteconfig.model.NurturingConditionsInfo
import kotlinx.coroutines.flow.firstOrNull
import suspend.states.KeywordRecommendRepository
import timber.log.Timber
import kotlin.reflect.typeOf

// キーワードおすすめダイアログに表示するキーワードを取得する
class RecommendKeywordsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val keywordRecommendRepository: KeywordRecommendRepository,
    private val userTabRepository: UserTabRepository
) {
    suspend fun getRecommendKeywords(): KeywordRecommendDialogData {
        // 無効フラグが立っている場合は処理しない
        val isDisabled = keywordRecommendRepository.observeRecommendDisabledFlag().firstOrNull()
        if (isDisabled == true) {
            return KeywordRecommendDialogData()
        }

        // Requires the injected repository to be RemoteConfigRepositoryImpl; any other
        // implementation throws ClassCastException here.
        val nurturingConfig = (remoteConfigRepository as RemoteConfigRepositoryImpl).getConfigValue(
            "nurturing_view_list",
            typeOf<NurturingConditionsInfo>(),
        ).getOrNull() as? NurturingConditionsInfo ?: NurturingConditionsInfo.createDefault()
        if (!nurturingConfig.keyword.view) return KeywordRecommendDialogData() // 表示設定がオフなら何もしない

        // Only an explicit false selects firstIntervalDays; null or true selects
        // usuallyIntervalDays.
        val isFetchedOnce = keywordRecommendRepository.observeFirstRefreshEnabledFlag().firstOrNull()

        // まだ取得してない場合は、初回用の要件を使う
        val requiredLaunches =
            if (isFetchedOnce == false) nurturingConfig.keyword.firstIntervalDays
            else nurturingConfig.keyword.usuallyIntervalDays

        val launches = keywordRecommendRepository.getLaunchCount().toInt()
        Timber.e("launches $launches")
        // For example, requiredLaunches 3 with 3 launches proceeds, but a requirement of 0 never
        // shows anything.
        if (requiredLaunches != 0 && launches >= requiredLaunches) {
            if (isFetchedOnce == false) {
                // The flag is set before the fetch, so even if a later step returns empty, the
                // next call uses the usual interval.
                keywordRecommendRepository.flagFirstRefresh()
            }
            // nextRefreshAt holds the fetch Result; its failure is checked only after the tabs
            // load.
            val nextRefreshAt = keywordRecommendRepository.fetchKeywordIds()

            val runCatching = userTabRepository.loadTabs()
            if (runCatching.isFailure) {
                return KeywordRecommendDialogData()
            }

            // If the loaded value is null, displayedTabs stays null and no tab filtering is
            // applied.
            val displayedTabs = runCatching.getOrNull()?.map {
                it.id.id
            }
            if (nextRefreshAt.isFailure) {
                return KeywordRecommendDialogData()
            }
            val candidateList = nextRefreshAt.getOrThrow()

            // Candidates are refreshed and the time is stamped before filtering, so they happen
            // whenever both loads succeed.
            keywordRecommendRepository.refreshCandidates()

            keywordRecommendRepository.setNextRefreshTime(System.currentTimeMillis())
            val tabCount = keywordRecommendRepository.observeFilteredCount().firstOrNull() as Number
            // hasMore comes from the repository's filtered count, not from this method's list. For
            // example, a count of 3 gives true.
            val hasMore = tabCount.toInt() >= 2


            // Blacklisted entries are matched by title, while displayed tabs are matched by id.
            val filtered = candidateList.filter {
                it.title !in nurturingConfig.keyword.blackList &&
                        (displayedTabs == null || it.id !in displayedTabs)
            }
            // For example, seven surviving candidates yield only the first five.
            return KeywordRecommendDialogData(hasMore, filtered.take(5))
        }
    // Reached when the launch threshold is not met.
    return KeywordRecommendDialogData()
    }
}
