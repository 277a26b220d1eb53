package app.dialog.condition

import analytics.event.AnalyticsEvent
import app.analytics2.AnalyticsService

// The force-update tab processes report a launch that found no tab to add or remove.
internal fun AnalyticsService.logTabsCleanup() = logEvent(ForceUpdateTabNone("add"))

internal fun AnalyticsService.trackNoPendingTabs() = logEvent(ForceUpdateTabNone("remove"))

private class ForceUpdateTabNone(private val dialog: String) : AnalyticsEvent() {
    override fun getName() = "force_update_tab_none"
    override fun getExtras(): List<Pair<String, Any?>> = listOf("dialog" to dialog)
}
