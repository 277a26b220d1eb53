package forcetab

import kotlinx.serialization.Serializable

/**
 * Whether a legacy forced tab was followed or unfollowed (followUnfollowType of the old "forced_tab" preference).
 */
@Serializable
enum class FollowUnfollowType {
    FOLLOW,
    UNFOLLOW
}
