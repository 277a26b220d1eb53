/*
 * Holds four settings decoded from JSON by kotlinx.serialization; key articlelistButton fills
 * showListButton, other keys match property names, and none has a default.
 */
package com.ixvano.android.dmenunews.data.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArticleDetailLayoutJson(
    val relatedArticleSort: Long,
    val keywordAddButton: Long,
    val abTest: String,
    @SerialName("articlelistButton")
    val showListButton: Int,
)
