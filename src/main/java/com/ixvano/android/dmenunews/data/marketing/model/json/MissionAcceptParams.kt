/*
 * Serializable top-level object pairing an integer requestKind with an InputData of one parameter
 * subtype.
 */
package com.ixvano.android.dmenunews.data.marketing.model.json

import kotlinx.serialization.Serializable

@Serializable
data class MissionAcceptParams<T : MissionAcceptParam>(
    val requestKind: Int,
    val inputData: InputData<T>
)
