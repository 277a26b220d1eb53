package app.content

import app.cookies.CookieManagerHolder
import app.datasource.ArticleApiService
import app.datasource.ArticleCacheDataSource
import app.mapper.GetArticleResponseToArticleMapper
import app.mapper.TimelineArticleKeywordMapper
import app.remoteconfig.RemoteConfigRepository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import media.json.ApiConfig

class ArticleRepository(
    private val apiConfig: ApiConfig,
    private val articleApiService: ArticleApiService,
    private val cdnArticleApiService: ArticleApiService,
    private val getArticleResponseToArticleMapper: GetArticleResponseToArticleMapper,
    private val articleCacheDataSource: ArticleCacheDataSource,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val timelineArticleKeywordMapper: TimelineArticleKeywordMapper,
    private val cookieManagerHolder: CookieManagerHolder
) {
    /**
     * Starts as null. A StateFlow drops a value equal to the current one, so setting Unit twice in
     * a row emits only once.
     */
    val refreshState = MutableStateFlow<Unit?>(null)
}
