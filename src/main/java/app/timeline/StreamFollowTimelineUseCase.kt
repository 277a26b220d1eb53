package app.timeline

import ads.request.states.TimelinePagingSource
import ads.source.types.TimelineItem
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ArticleService
import app.continuations.UserTabRepository
import app.ranking.UserTab
import app.remoteconfig.RemoteConfigRepository
import app.state4.TimelineCache
import app.tabs2.CategoryId
import app.tabs2.TabId
import app.timeline3.ResponseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.json.ApiConfig

/**
 * The follow tab's timeline: the followed targets are the tabs the user added (the deletable ones), and the
 * timeline of those ids is paged by the follow paging source (cached pages younger than the reload interval reused).
 */
class StreamFollowTimelineUseCase(
    private val userTabRepository: UserTabRepository,
    private val apiConfig: ApiConfig,
    private val cdnTimelineApiService: ArticleService,
    private val mapper: ResponseMapper,
    private val cacheDataSource: TimelineCache,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    /** The followed targets, again after each change of the user's tabs. */
    fun followTargets(): Flow<List<UserTab>> = userTabRepository.observeTabs().map { tabs -> tabs.filter { it.isDeletable } }

    operator fun invoke(ids: List<TabId>): Flow<PagingData<List<TimelineItem>>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            TimelinePagingSource(
                apiConfig, cdnTimelineApiService, mapper, cacheDataSource,
                remoteConfigRepository.getReloadIntervalMillis(), ArrayList(ids.map { CategoryId(it.id) }), remoteConfigRepository,
            )
        }.flow
}
