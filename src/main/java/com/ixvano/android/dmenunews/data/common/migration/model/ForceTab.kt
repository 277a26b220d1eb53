/*
 * Describes a forced tab; displayPositionFlag alone has no default, so input lacking it fails to
 * decode while other fields become null.
 */
package com.ixvano.android.dmenunews.data.common.migration.model

import forcetab.FollowUnfollowType
import forcetab.ForceTabPos
import kotlinx.serialization.Serializable

@Serializable
data class ForceTab(
    val id: String? = null,
    val title: String? = null,
    val displayPositionFlag: ForceTabPos,
    val followUnfollowType: FollowUnfollowType? = null,
    val dialog: ForceTabDialog? = null,
)
