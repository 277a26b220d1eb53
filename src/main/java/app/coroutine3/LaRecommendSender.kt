/*
 * Sends a click event for one timeline Article to the recommendation repository, built from its
 * account id, service id, content id and history param. Unlike the view sender, the ids go
 * straight into the event rather than into a visible-item list.
 */
package app.coroutine3

import logging.LogHolder
import app.recommend.LaRecommendClickEvent
import app.recommend2.LaRecommendRepository
import ads.source.types.TimelineItem
import ads.source.types.Article

/**
 * la.crecoソースのおすすめ記事のクリックイベント送信を実行するクラス
 */
class LaRecommendSender(
    private val laRecommendRepository: LaRecommendRepository
) {

    /**
     * la.crecoソースのおすすめ記事のクリックイベント送信を実行する
     */
    suspend fun sendRecommend(timelineItem: TimelineItem) {
        if (timelineItem !is Article) return
        val cryptoAccountId = timelineItem.cryptoAccountId
        val articleServiceId = timelineItem.serviceId
        val historyParam = timelineItem.historyParam
        // If any of the three is null no click is sent, and the check smart-casts them to
        // non-null.
        if (cryptoAccountId == null || articleServiceId == null || historyParam == null) return
        try {
            val contentId = timelineItem.id
            val recommendStatus = laRecommendRepository.sendClickEvent(
                LaRecommendClickEvent(
                    cryptoAccountId = cryptoAccountId,
                    serviceId = articleServiceId,
                    contentId = contentId.id,
                    historyParam = historyParam.toModel()
                )
            )
            // The status is only written to the log and is not returned.
            LogHolder.logger.log("$recommendStatus")
        } catch (e: Exception) {
            // 送信に失敗しても処理を継続する
        }
    }

}
