/*
 * Sealed base type that bounds the type parameter of InputData and MissionAcceptParams.
 */
package com.ixvano.android.dmenunews.data.marketing.model.json

import kotlinx.serialization.Serializable

@Serializable
sealed class MissionAcceptParam
