package app.analytics2.event

import analytics.event.AnalyticsEvent

/**
 * Sent when a d-account sign-out starts; isAuto tells a sign-out the app made by itself from one
 * the user asked for.
 */
data class LogoutStartEvent(
    val isAuto: Boolean,
) : AnalyticsEvent() {

    override fun getName(): String = "event_logout_start"

    private val parameters = listOf(
        "is_auto" to isAuto.toString(),
    )

    override fun getExtras() = parameters
}
