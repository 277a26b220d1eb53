/*
 * Paging data: pres is a required Int, while prev and next are nullable Ints with no default.
 */
package com.ixvano.android.dmenunews.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class PageResponse(
    val prev: Int?,
    val pres: Int,
    val next: Int?
)
