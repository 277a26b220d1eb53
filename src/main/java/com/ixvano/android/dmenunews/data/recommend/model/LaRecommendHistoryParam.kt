/*
 * History details nested in LaRecommendClickRequest; only contentsGroupId may be left out and
 * defaults to null, while every other field must be supplied.
 */
package com.ixvano.android.dmenunews.data.recommend.model

import kotlinx.serialization.Serializable

@Serializable
data class LaRecommendHistoryParam(
    val optOutUserFlg: String,
    val mediaId: String,
    val frameId: String,
    val termId: String,
    val abTestId: Int,
    val recommendOrder: Int,
    val ruleId: String,
    val contentsGroupId: String? = null,
    val recommendMethodId: Int
)
