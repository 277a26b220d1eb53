/*
 * Supplies a category's timeline to Jetpack Paging one page at a time, keyed by a 1-based page
 * number. load first asks the timeline cache for the page. On a miss, loadFromRemote builds the
 * API request from the session cookie, Remote Config A/B values and the analytics instance ID,
 * then maps the response, records the edition type and caches the page for selected categories.
 * When hidePickup is set, pickup-keyword parts are removed on both paths, and any exception in
 * load becomes LoadResult.Error.
 */
package ads.request.states

import android.webkit.CookieManager
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
import app.di.network.NetworkModule
import com.google.firebase.analytics.FirebaseAnalytics
import app.tabs2.CategoryId
import app.timeline3.RowLayoutId
import kotlinx.coroutines.tasks.await
import logging.LogHolder
import app.state4.TimelineCacheKey
import app.util4.requestWithDefaults
import ads.source.types.TimelineItem
import kotlin.reflect.typeOf

class CategoryTimelinePagingSource(
    private val apiConfig: media.json.ApiConfig,
    private val timelineApiService: api.ArticleService,
    private val getTimelineResponseToTimelineMapper: app.timeline3.ResponseMapper,
    private val timelineCacheDataSource: app.state4.TimelineCache,
    private val cacheExpiry: Long,
    private val userTabDao: app.data.database.UserTabDao,
    private val categoryId: app.tabs2.CategoryId,
    private val filterIds: List<String>?,
    private val editionType: String?,
    private val editionsStatusDataSource: app.state4.EditionsStatusDataSource,
    private val remoteConfigRepository: ru.RemoteConfigRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val cookieManagerHolder: app.cookies.CookieManagerHolder,
    private val hidePickup: Boolean
) : PagingSource<Int, List<TimelineItem>>() {

    companion object {
        /**
         * Categories whose id is in this list are cached after a remote load even when they are
         * not among the user's tabs.
         */
        val genreTabs = listOf(
            "genre_nation", "genre_business", "genre_politics", "genre_world",
            "genre_entertainment", "genre_sports", "genre_trend", "genre_life"
        )
    }

    /**
     * Picks the page nearest the anchor. It returns prevKey + 1 when prevKey exists, otherwise
     * nextKey - 1. For example, page 3 (prevKey 2) gives 3, and the first page (prevKey null,
     * nextKey 2) gives 1. The first two branches yield the same value.
     */
    override fun getRefreshKey(state: PagingState<Int, List<TimelineItem>>): Int? {
        val anchorPosition = state.anchorPosition ?: return null

        val anchorPage = state.closestPageToPosition(anchorPosition)

        if (anchorPage?.nextKey == null && anchorPage?.prevKey != null) {
            return anchorPage.prevKey!! + 1
        } else if (anchorPage?.prevKey != null) {
            return anchorPage.prevKey!! + 1
        } else if (anchorPage?.nextKey != null) {
            return anchorPage.nextKey!! - 1
        } else {
            return null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, List<TimelineItem>> {
        return try {
            // The initial load has no key, so it starts at page 1.
            val position = params.key ?: 1
            val timelineCacheKey = TimelineCacheKey(categoryId, filterIds)

            val cachedTimeline =
                timelineCacheDataSource.getCachedEntry(timelineCacheKey, position, cacheExpiry)
            LogHolder.logger.debug("timeline cache lookup: $categoryId")

            if (cachedTimeline != null) {
                var items = cachedTimeline.items
                LogHolder.logger.debug("cached timeline found")
                // hidePickupの場合はピックアップキーワードのパーツを除外する
                if (hidePickup) {
                    // Each item is a list of parts, so the filter runs inside each inner list; an
                    // inner list that becomes empty is kept.
                    items = items.map { parts ->
                        parts.filter { it.getName() != RowLayoutId.PARTS_PICKUP_KEYWORD_002 }
                    }
                }
                // prevKey is null on page 1. nextKey is null when the cached page has no items,
                // which ends forward paging.
                LoadResult.Page(
                    items,
                    prevKey = if (position == 1) null else position - 1,
                    nextKey = if (items.isEmpty()) null else position + 1
                )
            } else {
                // キャッシュがない場合はAPIから取得する
                // GENRE_TOPでのみタブ一覧を取得する
                if (categoryId == CategoryId.GENRE_TOP) {
                    // Only the first 13 tabs in DAO order are sent, comma-joined, so tabs "a" and
                    // "b" become "a,b". Other categories pass null, which also makes
                    // fetchAppInstanceId skip the analytics lookup.
                    val enableTabIds = userTabDao.getAll()
                        .asSequence()
                        .take(13)
                        .joinToString(",") { it.id }
                    loadFromRemote(position, timelineCacheKey, enableTabIds)
                } else {
                    loadFromRemote(position, timelineCacheKey, null)
                }
            }
        } catch (e: Exception) {
            LogHolder.logger.error(e)
            LoadResult.Error(e)
        }
    }

    private suspend fun loadFromRemote(
        position: Int,
        timelineCacheKey: TimelineCacheKey,
        enableTabIds: String?
    ): LoadResult.Page<Int, List<TimelineItem>> {
        val cookieManager: CookieManager = cookieManagerHolder.getCookieManager()
        // For genre categories, the cookie string for the API base URL is sent as uid; it may be
        // null if no cookie is set.
        val uid = if (categoryId.isGenre) {
            cookieManager.getCookie(NetworkModule.baseUrl())
        } else null
        // Copies the filter list; a null filterIds stays null.
        val clusters = filterIds?.map { it }
        // A/Bテストの設定値はRemote Configから取得する
        val abTestingGenreTop: String? =
            remoteConfigRepository.getConfigValue(
                "dmn_ab_testing_32100_genre_top",
                typeOf<String>()
            ).getOrNull() as? String
        // A failed lookup or a non-String value both become null, and that null is passed to the
        // request unchanged.
        val abTestingTimeline: String? =
            remoteConfigRepository.getConfigValue(
                "dmn_ab_testing_32800_timeline",
                typeOf<String>()
            ).getOrNull() as? String
        val appInstanceId = fetchAppInstanceId(firebaseAnalytics, enableTabIds)
        // キャッシュなし・期限切れの場合にAPIリクエストを実行
        val getTimelineResponse = timelineApiService.requestWithDefaults(
            memberCodes = categoryId.id,
            from = position,
            appVersion = apiConfig.appVersion,
            osVersion = apiConfig.osVersion,
            os = "android",
            tabIds = enableTabIds,
            mode = abTestingGenreTop,
            abTestingTimeline = abTestingTimeline,
            clusters = clusters,
            appInstanceId = appInstanceId,
            uid = uid
        )

        // hidePickupの場合はピックアップキーワードのパーツを除外する
        val filteredResponseWithoutPickup = if (hidePickup) {
            // Only rows are replaced; a null rows list stays null.
            getTimelineResponse.copy(
                rows = getTimelineResponse.rows?.filter { it.layoutId != RowLayoutId.PARTS_PICKUP_KEYWORD_002 }
            )
        } else {
            getTimelineResponse
        }

        // マッパーでTimeline型に変換
        val timeline =
            getTimelineResponseToTimelineMapper.mapTimeline(filteredResponseWithoutPickup, position)

        // Turns a missing timelineType into an empty string, so one emptiness check covers both
        // cases.
        val nullableTimelineType =
            filteredResponseWithoutPickup.timelineType.orEmpty()
        // The edition type is stored only when the response has a type and no edition was
        // requested. Every other case, including a present type with editionType set, logs a
        // Crashlytics breadcrumb instead.
        if (nullableTimelineType.isNotEmpty() && editionType == null) {
            editionsStatusDataSource.updateEditionType(nullableTimelineType)
        } else {
            CrashLogger.getInstance()
                .log("timelineType is nullOrEmpty in TimelinePagingSource ")
        }

        // Reads the user tabs again so the cache decision uses all tabs, not just the 13 sent in
        // the request.
        val userTabs = userTabDao.getAll()

        // ユーザーのタブに含まれるカテゴリ、エディション指定なしのTOP、またはキャッシュ対象のカテゴリのみキャッシュする
        val shouldCache = userTabs.any { it.id == categoryId.id } ||
            (categoryId == CategoryId.GENRE_TOP && editionType == null) ||
            categoryId.id in genreTabs
        if (shouldCache) {
            timelineCacheDataSource.putCache(timelineCacheKey, timeline)
        }

        // nextKey follows the filtered response rows, not the mapped items, so a page made only of
        // pickup rows ends paging.
        return LoadResult.Page(
            timeline.items,
            prevKey = if (position == 1) null else position - 1,
            nextKey = if (filteredResponseWithoutPickup.rows.isNullOrEmpty()) null else position + 1
        )
    }

    // tabIdsがある場合のみApp Instance IDを取得し、失敗時はnullを返す
    suspend fun fetchAppInstanceId(analytics: FirebaseAnalytics, tabIds: String?): String? {
        // Without tab ids, the instance ID is never requested.
        if (tabIds == null) {
            return null
        }
        return try {
            // await suspends until the analytics Task finishes; any failure yields null so the
            // timeline request still goes ahead.
            analytics.appInstanceId.await()
        } catch (e: Exception) {
            null
        }
    }
}
