package com.ixvano.android.dmenunews.data.marketing.model.json

import kotlinx.serialization.Serializable

/**
 * @constructor Create instance
 */
@Serializable
data class MissionAcceptRewardsParam(
    val missionId: String,
    val mediaId: String,
    val serviceId: String,
    val adIdentifier: String?,
    val idfv: String?,
    val androidId: String?,
    val earnRewardNumReturnFlg: Int? = null
    ) : MissionAcceptParam()
