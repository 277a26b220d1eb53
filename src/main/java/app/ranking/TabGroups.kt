package app.ranking

/**
 * The default and forced tabs of one tabs response.
 */
data class TabGroups(
    val defaultTabs: List<DefaultTab>,
    val forceTabs: List<ForceTab2>,
    val shouldSubscribePersonalizeUrgent: Boolean
)
