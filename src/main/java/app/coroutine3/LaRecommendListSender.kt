/*
 * Reports one timeline Article as a view event to the recommendation repository, wrapped as a
 * single-element visible-item list. Non-Article items and articles missing an account id, service
 * id or history param produce no request, and any Exception from the send stays inside this
 * method.
 */
package app.coroutine3

import logging.LogHolder
import app.recommend.LaRecommendViewEvent
import app.recommend.VisibleItem
import app.recommend2.LaRecommendRepository
import ads.source.types.TimelineItem
import ads.source.types.Article

/**
 * la.crecoソースのおすすめ記事の送信を実行するクラス
 */
class LaRecommendListSender(
    private val laRecommendRepository: LaRecommendRepository
) {

    /**
     * la.crecoソースのおすすめ記事の送信を実行する
     */
    suspend fun sendRecommendList(timelineItem: TimelineItem) {
        // Only Article items are reported. Other TimelineItem kinds return without any request.
        if (timelineItem !is Article) return
        val cryptoAccountId = timelineItem.cryptoAccountId
        val articleServiceId = timelineItem.serviceId
        val historyParam = timelineItem.historyParam
        // All three values must be present, and this check smart-casts the local vals to non-null
        // for the event below.
        if (cryptoAccountId == null || articleServiceId == null || historyParam == null) return
        try {
            val contentId = timelineItem.id
            val recommendStatus = laRecommendRepository.sendViewEvent(
                LaRecommendViewEvent(
                    cryptoAccountId = cryptoAccountId,
                    visibleItems = listOf(
                        VisibleItem(
                            serviceId = articleServiceId,
                            contentId = contentId.id,
                            historyParam = historyParam.toModel()
                        )
                    )
                )
            )
            // The returned status is only logged; the method itself returns nothing.
            LogHolder.logger.log("$recommendStatus")
        } catch (e: Exception) {
            // 送信に失敗しても処理を継続する
        }
    }

}
