/*
 * Serializable body reporting a click on recommended content: account, service and content IDs, a
 * fixed operateKind of 301, and the nested LaRecommendHistoryParam.
 */
package com.ixvano.android.dmenunews.data.recommend.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class LaRecommendClickRequest(
    val callback: String? = null,
    val cryptoAccountId: String,
    val serviceId: String,
    val contentId: String,
    // 操作種別: 301固定
    @Required
    val operateKind: Int = 301,
    val historyParam: LaRecommendHistoryParam
)
