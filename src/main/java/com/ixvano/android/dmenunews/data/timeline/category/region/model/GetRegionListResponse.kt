/*
 * Holds a decoded region list reply: a header plus rows, each pairing a layout string with a list
 * of RegionResponse entries.
 */
package com.ixvano.android.dmenunews.data.timeline.category.region.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import com.ixvano.android.dmenunews.data.common.model.RegionResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetRegionListResponse(
    val header: HeaderResponse,
    val rows: List<Region>,
) {
    @Serializable
    data class Region(
        val data: List<RegionResponse>,
        val layout: String,
    )
}
