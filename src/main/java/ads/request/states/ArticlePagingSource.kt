package ads.request.states

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.account.ThemeMode
import app.cookies.CookieManagerHolder
import app.datasource.ArticleCacheDataSource
import app.di.network.NetworkModule
import app.mapper.GetArticleResponseToArticleMapper
import app.mapper.TimelineArticleKeywordMapper
import app.remoteconfig.RemoteConfigRepository
import app.state4.ArticleApi
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import logging.LogHolder
import media.json.ApiConfig

/**
 * Pages of one article: page 1 is the article itself, the pages after it the related rows. A page
 * fetched once in this session is read from the cache until the article is refreshed.
 */
class ArticlePagingSource(
    private val apiConfig: ApiConfig,
    private val articleApiService: ArticleApi,
    private val cdnArticleApiService: ArticleApi,
    private val getArticleResponseToArticleMapper: GetArticleResponseToArticleMapper,
    private val articleCacheDataSource: ArticleCacheDataSource,
    private val articleId: String,
    private val isPush: Boolean,
    private val themeMode: ThemeMode,
    private val refreshState: MutableStateFlow<Unit?>,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val timelineArticleKeywordMapper: TimelineArticleKeywordMapper,
    private val cookieManagerHolder: CookieManagerHolder,
) : PagingSource<Int, Any>() {

    /**
     * The refresh key is the anchor page's number, got back as prevKey + 1 or, for the first page,
     * nextKey - 1. It is null when there is no anchor or the page has neither key.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A missing key means the first load, so paging starts at 1. Page 1 never has a
            // prevKey.
            val page = params.key ?: 1
            // A refresh asked for through the repository drops the pages kept so far, once.
            if (params is LoadParams.Refresh && refreshState.value != null) {
                articleCacheDataSource.remove(articleId)
                refreshState.value = null
            }
            val cached = articleCacheDataSource.get(articleId, page)
            if (cached != null) {
                LogHolder.logger.debug("cached article found")
                return LoadResult.Page(
                    cached.items,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (cached.items.isEmpty()) null else page + 1
                )
            }
            // An article opened from a push is read from the origin, any other through the CDN.
            val service = if (isPush) articleApiService else cdnArticleApiService
            val response = service.getArticle(
                articleId = articleId,
                page = page,
                appVersion = apiConfig.appVersion,
                osVersion = apiConfig.osVersion,
                os = "android",
                cookieId = "",
                colorScheme = themeMode.id,
                articleLayoutType = null,
                adLayoutType = null,
                apuid = null,
                // the cookies the app's web views hold for the API host
                laCookie = cookieManagerHolder.getCookieManager().getCookie(NetworkModule.baseUrl()).orEmpty(),
            ) ?: return LoadResult.Page(emptyList(), prevKey = if (page == 1) null else page - 1, nextKey = null)
            val article = getArticleResponseToArticleMapper.mapArticle(response, page)
            articleCacheDataSource.put(articleId, page, article)
            // Paging ends when the response has no rows.
            LoadResult.Page(
                article.items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.rows.isNullOrEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // Any failure, from the cache, the mapping or the network, becomes a LoadResult.Error
            // instead of throwing.
            LogHolder.logger.error(e)
            LoadResult.Error(e)
        }
    }
}
