package app.analytics2.event

import analytics.event.AnalyticsEvent

/**
 * Sent when a d-account sign-out has finished; isAuto as in [LogoutStartEvent].
 */
data class LogoutCompleteEvent(
    val isAuto: Boolean,
) : AnalyticsEvent() {

    override fun getName(): String = "event_logout_complete"

    private val parameters = listOf(
        "is_auto" to isAuto.toString(),
    )

    override fun getExtras() = parameters
}
