package app.util4

import api.ArticleService
import com.ixvano.android.dmenunews.data.timeline.article.model.GetTimelineResponse

/**
 * Requests a timeline page of [memberCodes] (the category id); the optional query values that are
 * not given are left out of the request. [uid] is the cookie header of the API host.
 */
suspend fun ArticleService.requestWithDefaults(
    memberCodes: String?,
    from: Int,
    appVersion: String,
    osVersion: String,
    os: String,
    tabIds: String? = null,
    mode: String? = null,
    abTestingTimeline: String? = null,
    clusters: List<String?>? = null,
    followIds: List<String?>? = null,
    appInstanceId: String? = null,
    uid: String? = null
): GetTimelineResponse = fetchTimelineArticles(
    categoryId = memberCodes,
    page = from,
    appVersion = appVersion,
    osVersion = osVersion,
    os = os,
    cookieId = "",
    genreOrder = tabIds,
    genreTopLayoutType = mode,
    timelineListLayoutType = abTestingTimeline,
    followIds = followIds,
    topicsIds = clusters,
    apuid = appInstanceId,
    laCookie = uid
)
