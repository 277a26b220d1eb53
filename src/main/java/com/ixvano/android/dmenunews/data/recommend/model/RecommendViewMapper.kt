/*
 * Converts between app-level recommendation types and the data-layer wire models: toViewRequest
 * turns a view event into a request, and toResult turns a response into a status. The two share no
 * state.
 */
package com.ixvano.android.dmenunews.data.recommend.model

import mapper.LaParameterMapper
import app.recommend.LaRecommendStatus
import app.recommend.LaRecommendViewEvent
import app.recommend.ResultStatus

class RecommendViewMapper : LaParameterMapper {
    /**
     * Only the exact lowercase "ok" yields OK; "ng", any other text or other casing falls to NG,
     * so "OK" gives NG.
     */
    override fun toResult(response: LaRecommendResponse): LaRecommendStatus =
        LaRecommendStatus(
            status = when (response.status) {
                "ok" -> ResultStatus.OK
                "ng" -> ResultStatus.NG
                else -> ResultStatus.NG
            },
            errorId = response.errorId,
            errorCause = response.errorCause
        )

    /**
     * Copies each visible item field by field, keeping order and size, so an empty event list
     * gives empty visibleItems; callback stays at its null default.
     */
    override fun toViewRequest(event: LaRecommendViewEvent): LaRecommendViewRequest =
        LaRecommendViewRequest(
            cryptoAccountId = event.cryptoAccountId,
            visibleItems = event.visibleItems.map { item ->
                LaRecommendViewRequest.VisibleItem(
                    serviceId = item.serviceId,
                    contentId = item.contentId,
                    historyParam = LaRecommendHistoryParam(
                        optOutUserFlg = item.historyParam.optOutUserFlg,
                        mediaId = item.historyParam.mediaId,
                        frameId = item.historyParam.frameId,
                        termId = item.historyParam.termId,
                        abTestId = item.historyParam.abTestId,
                        recommendOrder = item.historyParam.recommendOrder,
                        ruleId = item.historyParam.ruleId,
                        recommendMethodId = item.historyParam.recommendMethodId
                    )
                )
            }
        )
}
