/*
 * Serializable wrapper holding a list of parameters of one MissionAcceptParam subtype.
 */
package com.ixvano.android.dmenunews.data.marketing.model.json

import kotlinx.serialization.Serializable

@Serializable
data class InputData<T : MissionAcceptParam>(
    val param: List<T>
)
