/*
 * Serializable pair of a category id and an article id, both required.
 */
package com.ixvano.android.dmenunews.data.common.migration.model

import kotlinx.serialization.Serializable

@Serializable
data class LegacyAlreadyReadNews(
    val categoryId: String,
    val articleId: String,
)
