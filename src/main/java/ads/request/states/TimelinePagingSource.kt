/*
 * Supplies Paging with pages of timeline items for the followed categories, keyed by page number
 * starting at 1. Each load first asks the timeline cache for the entry stored under the follow
 * category and the followed ids for that page within cacheDuration, and returns it directly on a
 * hit. On a miss it calls the article service with two remote-config A/B values, maps the
 * response, stores it in the cache and builds the page from it. Any exception is logged and
 * reported as a load error.
 */
package ads.request.states

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ArticleService
import app.config3.AppVersion
import media.json.ApiConfig
import app.remoteconfig.RemoteConfigRepository
import app.state4.TimelineCache
import app.state4.TimelineCacheKey
import app.tabs2.CategoryId
import app.timeline3.ResponseMapper
import ads.source.types.TimelineItem
import app.util4.requestWithDefaults
import timber.log.Timber
import kotlin.reflect.typeOf

class TimelinePagingSource(
    private val apiConfig: ApiConfig,
    private val cdnTimelineApiService: ArticleService,
    private val mapper: ResponseMapper,
    private val cacheDataSource: TimelineCache,
    private val cacheDuration: Long,
    private val followIds: ArrayList<CategoryId>,
    private val remoteConfigRepository: RemoteConfigRepository
) : PagingSource<Int, List<TimelineItem>>() {

    override fun getRefreshKey(state: PagingState<Int, List<TimelineItem>>): Int? {
        // Recovers the key of the page nearest the anchor from its neighbours: a page with prevKey
        // 2 gives 3, and a first page with only nextKey 2 gives 1; the result is null when there
        // is no anchor or neither key.
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            val prevKey = closestPage?.prevKey
            val nextKey = closestPage?.nextKey

            if (prevKey != null) {
                prevKey + 1
            } else if (nextKey != null) {
                nextKey - 1
            } else {
                null
            }
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, List<TimelineItem>> {

        return try {
            // A null key means the initial load, which starts at page 1.
            val currentPage = params.key ?: 1
            val ids = followIds.map { it.id }

            val cacheKey = TimelineCacheKey(CategoryId.FOLLOW, ids)
            val cache = cacheDataSource.getCachedEntry(cacheKey, currentPage, cacheDuration)
            if (null !== cache) {
                Timber.e("🤖(cache)==>$currentPage")
                // A cache hit always offers a following page, while the network path below ends
                // paging when the response has no rows.
                return LoadResult.Page(
                    data = cache.items,
                    prevKey = if (currentPage == 1) null else currentPage - 1,
                    nextKey = currentPage + 1
                )
            }

            Timber.e("🤖(api)= $ids")

            // Remote config values are read as Result; a failure is treated as absent
            fun getTimelineAbTestParam32800(): String? {
                return remoteConfigRepository.getConfigValue(
                    "dmn_ab_testing_32800_timeline",
                    typeOf<String>()
                ).getOrNull() as? String
            }

            fun getAbTestingValue32100(): String? {
                return remoteConfigRepository.getConfigValue(
                    "dmn_ab_testing_32100_genre_top",
                    typeOf<String>()
                ).getOrNull() as? String
            }

            val response = cdnTimelineApiService.requestWithDefaults(
                memberCodes = "follow",
                from = currentPage,
                appVersion = AppVersion.appVersion,
                osVersion = AppVersion.osVersion,
                os = "android",
                mode = getAbTestingValue32100(),
                abTestingTimeline = getTimelineAbTestParam32800(),
                followIds = ids,
                uid = null
            )

            val timeline = mapper.mapTimeline(response, currentPage)

            cacheDataSource.putCache(cacheKey, timeline)

            LoadResult.Page(
                data = timeline.items,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (response.rows?.isNotEmpty() == true) currentPage + 1 else null
            )
        } catch (e: Exception) {
            Timber.e(e)
            LoadResult.Error(e)
        }
    }
}
