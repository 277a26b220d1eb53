/*
 * Serializable mission-accept parameter carrying media, service and cid identifiers plus a list of
 * Operate entries.
 */
package com.ixvano.android.dmenunews.data.marketing.model.json

import com.ixvano.android.dmenunews.domain.marketing.model.Operate
import kotlinx.serialization.Serializable

@Serializable
data class MissionAcceptAchievementParam(
    val mediaId: String,
    val serviceId: String,
    val cid: String,
    val operateList: List<Operate>,
) : MissionAcceptParam() {
    /**
     * Secondary constructor fixes serviceId to "a1"; the caller supplies the other three values.
     */
    constructor(mediaId: String, cid: String, operateList: List<Operate>) : this(
        mediaId = mediaId,
        serviceId = "a1",
        cid = cid,
        operateList = operateList
    )

}
