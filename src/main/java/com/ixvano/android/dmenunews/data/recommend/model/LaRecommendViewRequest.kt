/*
 * Describes the serializable request body listing which items a crypto account saw, each with its
 * service, content and history parameters.
 */
package com.ixvano.android.dmenunews.data.recommend.model

import kotlinx.serialization.Serializable

@Serializable
data class LaRecommendViewRequest(
    val callback: String? = null,
    val cryptoAccountId: String,
    val visibleItems: List<VisibleItem>
) {
    @Serializable
    data class VisibleItem(
        val serviceId: String,
        val contentId: String,
        val historyParam: LaRecommendHistoryParam
    )
}
