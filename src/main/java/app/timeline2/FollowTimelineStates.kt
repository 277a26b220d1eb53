package app.timeline2

import app.ranking.UserTab

/** The follow tab's category groups before they are loaded (FollowTimelineViewModel.timeline). */
object StateUninitialized

/** The follow tab's loaded category groups, with the tab the user added last from them. */
class StateLoaded(val categoryGroups: Any?) {
    var addedUserTab: UserTab? = null
}
