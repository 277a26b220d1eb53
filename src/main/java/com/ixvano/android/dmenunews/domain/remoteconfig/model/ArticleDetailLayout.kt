/*
 * Holds article detail settings where every field has a default, so keys missing from the JSON
 * decode to those defaults.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class ArticleDetailLayout(
    val daysToDisplayRelatedArticle: Int = 1,
    val showKeywordAddButton: Boolean = false,
    val abTest: String = "base",
    val showListButton :Boolean = false,
)
