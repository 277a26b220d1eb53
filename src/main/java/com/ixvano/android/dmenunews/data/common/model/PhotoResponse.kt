/*
 * Photo metadata for kotlinx.serialization; every field is nullable with a null default, so any
 * missing key decodes as null.
 */
package com.ixvano.android.dmenunews.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class PhotoResponse(
    val height: Int? = null,
    val id: String? = null,
    val title: String? = null,
    val url: String? = null,
    val width: Int? = null,
    val caption: String? = null
)
