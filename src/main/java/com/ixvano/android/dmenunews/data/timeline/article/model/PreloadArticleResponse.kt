/*
 * A serializable pair of an id and a list of GetTimelineResponse entries.
 */
package com.ixvano.android.dmenunews.data.timeline.article.model

import kotlinx.serialization.Serializable

@Serializable
data class PreloadArticleResponse(
    val bulk: List<GetTimelineResponse>,
    val id: String,
)
