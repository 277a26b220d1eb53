/*
 * Preloads timelines for a set of categories in one request and serves paged timelines for a
 * single category. preloadByCategoryId drops categories that are coupons or already cached,
 * fetches the rest in bulk, then maps each returned tab and stores it in the shared TimelineCache.
 * The edition type reported by the response is also saved. createPager hands the same cache,
 * mapper and services to a paging source, so pages can reuse entries the preload stored. Cache
 * keys pair a category with the push topics or follow ids, depending on the category.
 */
package app.content

import ads.request.states.CategoryTimelinePagingSource
import ads.source.types.TimelineItem
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ArticleService
import kotlinx.coroutines.flow.Flow
import app.tabs2.CategoryId
import app.tabs2.CategoryIdFactory
import app.di.network.NetworkModule
import com.google.firebase.analytics.FirebaseAnalytics
import media.json.ApiConfig
import app.cookies.CookieManagerHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.data.database.UserTabDao
import app.state4.EditionsStatusDataSource
import app.state4.TimelineCache
import app.state4.TimelineCacheKey
import timeline.TimelineRepository
import kotlinx.serialization.json.Json
import logging.LogHolder
import app.timeline3.ResponseMapper
import remoteconfig.RemoteConfigRepository
import kotlin.reflect.typeOf

class TimelinePreloader constructor(
    private val apiConfig: ApiConfig,
    private val timelineApiService: ArticleService,
    private val cdnTimelineApiService: ArticleService,
    private val timelineCacheDataSource: TimelineCache,
    private val getTimelineResponseToTimelineMapper: ResponseMapper,
    private val userTabDao: UserTabDao,
    private val editionsStatusDataSource: EditionsStatusDataSource,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val json: Json,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val cookieManagerHolder: CookieManagerHolder
) : TimelineRepository{

    /**
     * Any exception thrown here, including a network failure, becomes a failed Result instead of
     * propagating. An empty categoryIds list returns success without a request.
     */
    override suspend fun preloadByCategoryId(
        categoryIds: List<CategoryId>,
        reloadIntervalTime: Long,
        pushTopics: List<String>?,
        followIds: List<String>?
    ): Result<Unit> = runCatching {
        // Ranking categories are fetched through the CDN service
        val timelineApiService =
            if (categoryIds.any { it.isRanking }) cdnTimelineApiService else this.timelineApiService
        // A plain "ranking" id is replaced by the ranking id built for "all". The CDN choice above
        // still checks the ids as passed in, before this replacement.
        val effectiveCategoryIds = categoryIds.map { categoryId ->
            if (categoryId.id == "ranking") {
                CategoryIdFactory.rankingId("all", null)
            } else {
                categoryId
            }
        }

        // Coupons and categories with a valid cache are not requested
        val uncachedCategoryIds = effectiveCategoryIds.filterNot { category ->
            val speechType = when (category) {
                // The timeline is keyed with the push topics and the follow tab with the follow
                // ids, so a changed list misses the cache and is fetched again.
                CategoryId.TIMELINE -> pushTopics
                CategoryId.FOLLOW -> followIds
                else -> null
            }
            val key = TimelineCacheKey(category,  speechType)
            category.id == "coupon" || timelineCacheDataSource.hasValidCache(key, 1, reloadIntervalTime)
        }.map(CategoryId::id)

        // When every category is skipped, the preload succeeds with no network call.
        if (uncachedCategoryIds.isEmpty()) return@runCatching

        val response = timelineApiService.fetchPreloadArticles(
            categoryIds = uncachedCategoryIds,
            appVersion = apiConfig.appVersion,
            os = "android",
            osVersion = apiConfig.osVersion,
            cookieId = "",
            genreTopLayoutType = remoteConfigRepository.getConfigValue("dmn_ab_testing_32100_genre_top", typeOf<String>()).getOrNull() as? String,
            timelineLayoutType = remoteConfigRepository.getConfigValue("dmn_ab_testing_32800_timeline", typeOf<String>()).getOrNull() as? String,
            topicIds = pushTopics?.toList(),
            followIds = followIds,
            // the cookies the app's web views hold for the API host
            laCookie = cookieManagerHolder.getCookieManager().getCookie(NetworkModule.baseUrl())
        )

        // The whole response is written to the debug log.
        LogHolder.logger.debug(response.toString())

        // A bulk item without tab data gets the category id "", and its timeline is still cached
        // under that id.
        response.bulk.forEach { bulkItem ->
            val tabIdLong = bulkItem.tab?.tabData?.firstOrNull()?.id ?: ""

            val categoryId = CategoryId(id = tabIdLong).let { category ->
                if (category.isRanking) {
                    // This removes every repeated segment of a ranking id. For example,
                    // "ranking_all_all" splits into ranking, all, all and is rejoined as
                    // "ranking_all".
                    CategoryId(id = tabIdLong.split("_").distinct().joinToString("_"))
                } else {
                    category
                }
            }



            val mappedTimeline = getTimelineResponseToTimelineMapper.mapTimeline(bulkItem, 1)

            // This must choose the same topic or follow list as the filter above, or the stored
            // entry would never count as a valid cache.
            val speechType = when (categoryId.id) {
                CategoryId.TIMELINE.id -> pushTopics
                CategoryId.FOLLOW.id -> followIds
                else -> null
            }

            timelineCacheDataSource.putCache(TimelineCacheKey(categoryId, speechType), mappedTimeline)

            val editionsType = bulkItem.timelineType
            // A missing or empty type leaves the saved edition type unchanged and is only logged,
            // without failing the preload.
            if (editionsType?.isNotEmpty() == true) {
                editionsStatusDataSource.updateEditionType(editionsType)
            } else {
                FirebaseCrashlytics.getInstance().log("timelineType is null in preloadByCategoryId ")
            }

        }
    }

    /**
     * The factory builds a new paging source each time the pager needs one. That source always
     * uses the non-CDN service and loads 10 items per page without placeholders.
     */
    override fun createPager(
        categoryId: CategoryId,
        reloadIntervalTime: Long,
        pushTopics: List<String>?,
        isFormId: Boolean
    ): Flow<PagingData<List<TimelineItem>>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            CategoryTimelinePagingSource(
                apiConfig, timelineApiService, getTimelineResponseToTimelineMapper, timelineCacheDataSource,
                reloadIntervalTime, userTabDao, categoryId, pushTopics, null, editionsStatusDataSource,
                remoteConfigRepository, firebaseAnalytics, cookieManagerHolder, isFormId
            )
        }.flow
}
