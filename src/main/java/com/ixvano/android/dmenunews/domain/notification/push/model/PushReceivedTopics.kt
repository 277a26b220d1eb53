package com.ixvano.android.dmenunews.domain.notification.push.model

import kotlinx.serialization.Serializable

/**
 * トピックでの通知を受信した管理データ
 *
 * @property openedTimeMillis 既読状態となった時刻
 * @property topicArticleId トピックのユニークID群
 * @property editionType 受信したトピックの配信区分
 */
@Serializable
data class PushReceivedTopics (
    val openedTimeMillis: Long? = null,
    val topicArticleId: List<String>? = null,
    val editionType: Int? = null
)
