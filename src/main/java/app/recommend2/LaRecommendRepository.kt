/*
 * Sends recommendation click and view events through RecommendApi and maps each response with
 * LaParameterMapper.toResult. Click requests are built field by field here, while view requests
 * come from the mapper. Both paths log any exception and then rethrow it.
 */
package app.recommend2

import app.recommend.LaRecommendClickEvent
import app.recommend.LaRecommendViewEvent
import com.ixvano.android.dmenunews.data.recommend.model.LaRecommendClickRequest
import com.ixvano.android.dmenunews.data.recommend.model.LaRecommendHistoryParam
import data.recommend.RecommendApi
import logging.LogHolder
import mapper.LaParameterMapper

class LaRecommendRepository(
    val laRecommendApiService: RecommendApi,
    val laParameterMapper: LaParameterMapper
) {
    /**
     * The try is an expression, so the function returns toResult's value. A caught exception is
     * logged and rethrown, so callers still see the failure.
     */
    suspend fun sendClickEvent(event: LaRecommendClickEvent) = try {
        val laRecommendViewRequest = LaRecommendClickRequest(
            cryptoAccountId = event.cryptoAccountId,
            serviceId = event.serviceId,
            contentId = event.contentId,
            historyParam = LaRecommendHistoryParam(
                optOutUserFlg = event.historyParam.optOutUserFlg,
                mediaId = event.historyParam.mediaId,
                frameId = event.historyParam.frameId,
                termId = event.historyParam.termId,
                abTestId = event.historyParam.abTestId,
                recommendOrder = event.historyParam.recommendOrder,
                ruleId = event.historyParam.ruleId,
                recommendMethodId = event.historyParam.recommendMethodId
            )
        )
        val recommendResponse = laRecommendApiService.postClickHistory(laRecommendViewRequest)
        // A null response fails the !! with a NullPointerException, which the catch below logs and
        // rethrows.
        laParameterMapper.toResult(recommendResponse!!)
    } catch (e: Exception) {
        LogHolder.logger.log()
        throw e
    }

    suspend fun sendViewEvent(event: LaRecommendViewEvent) = try {
        // Unlike the click path, the mapper builds the request from the whole event.
        val laRecommendViewRequest = laParameterMapper.toViewRequest(event)
        val recommendResponse = laRecommendApiService.postDisplayResult(laRecommendViewRequest)
        laParameterMapper.toResult(recommendResponse!!)
    } catch (e: Exception) {
        LogHolder.logger.log()
        throw e
    }
}
