/*
 * Holds the article APIs (a direct one and a CDN one), response mapper, cache, remote config,
 * analytics, keyword mapper and cookie holder as public properties; its only own state is a
 * refresh signal.
 */
package app.content

import app.cookies.CookieManagerHolder
import app.datasource.ArticleCacheDataSource
import app.mapper.GetArticleResponseToArticleMapper
import app.mapper.TimelineArticleKeywordMapper
import app.remoteconfig.RemoteConfigRepository
import app.state4.ArticleApi
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import media.json.ApiConfig

class ArticleRepository(
    val apiConfig: ApiConfig,
    val articleApiService: ArticleApi,
    val cdnArticleApiService: ArticleApi,
    val getArticleResponseToArticleMapper: GetArticleResponseToArticleMapper,
    val articleCacheDataSource: ArticleCacheDataSource,
    val remoteConfigRepository: RemoteConfigRepository,
    val firebaseAnalytics: FirebaseAnalytics,
    val timelineArticleKeywordMapper: TimelineArticleKeywordMapper,
    val cookieManagerHolder: CookieManagerHolder
) {
    /**
     * Starts at null; a StateFlow skips equal values, so setting Unit again after the first time
     * does not notify collectors again.
     */
    val refreshState = MutableStateFlow<Unit?>(null)
}
