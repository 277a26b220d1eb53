package analytics.event

/**
 * The d-account session was lost (signed in before, signed out now); no parameters.
 */
class EventSessionExpired : AnalyticsEvent() {
    override fun getName(): String = "event_session_expired"

    override fun getExtras(): List<Pair<String, Any>>? = null
}
