package app.analytics2

import com.google.android.gms.internal.measurement.y3_2
import analytics.event.AnalyticsEvent
import app.logging.LogHolder

/**
 * Every call only logs; no event is queued, sent or stored, so flushPendingEvents has nothing to
 * replay.
 */
class NoOpAnalyticsTracker : AnalyticsService {

    override fun start() {
        LogHolder.logError()
    }

    override fun trackEvent(event: AnalyticsEvent) {
        LogHolder.logError()
    }

    override fun setUserProperty(property: y3_2) {
        LogHolder.logError()
    }

    override fun flushPendingEvents() {
        LogHolder.logError()
    }

    override fun initialize() {
        LogHolder.logError()
    }
}
