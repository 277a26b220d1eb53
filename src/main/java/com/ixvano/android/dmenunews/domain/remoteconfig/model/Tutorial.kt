/*
 * Tutorial setting where view defaults to false and a missing count stays null.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class Tutorial(
    val view: Boolean = false,
    val count: Int? = null,
)
