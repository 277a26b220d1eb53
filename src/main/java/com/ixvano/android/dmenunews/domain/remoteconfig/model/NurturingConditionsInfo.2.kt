/*
 * Groups font size, keyword and media conditions, with NurturingConditionsInfoSerializer rather
 * than generated code converting it.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable(with = NurturingConditionsInfoSerializer::class)
data class NurturingConditionsInfo(
    val fontsize: FontSize,
    val keyword: Keyword,
    val media: Media
)
