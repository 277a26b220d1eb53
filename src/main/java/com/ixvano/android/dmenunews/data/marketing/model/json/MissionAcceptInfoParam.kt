/*
 * Serializable mission-accept parameter pairing three identifier strings with an integer kind and
 * an integer reward-return flag.
 */
package com.ixvano.android.dmenunews.data.marketing.model.json

import kotlinx.serialization.Serializable

@Serializable
data class MissionAcceptInfoParam(
    val mediaId: String,
    val serviceId: String,
    val cid: String,
    val getKind: Int,
    val earnRewardReturnFlg: Int,
) : MissionAcceptParam() {
    /**
     * Secondary constructor fills all three identifiers with fixed values, so callers pass only
     * the kind and the flag.
     */
    constructor(kind: Int, earnRewardReturnFlg: Int) : this(
        mediaId = "24",
        serviceId = "a1",
        cid = "com.ixvano.dmenu",
        getKind = kind,
        earnRewardReturnFlg = earnRewardReturnFlg

    )
}
