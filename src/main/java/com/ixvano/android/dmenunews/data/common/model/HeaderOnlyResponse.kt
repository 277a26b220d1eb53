/*
 * Deserializes a response body that is read only for its header object.
 */
package com.ixvano.android.dmenunews.data.common.model

import kotlinx.serialization.Serializable

@Serializable
internal data class HeaderOnlyResponse(
    val header: HeaderResponse,
)
