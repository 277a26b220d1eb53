/*
 * Implements AnalyticsService with methods that only call the logger, so no event, user property
 * or SDK start reaches any backend.
 */
package app.analytics2

import com.google.android.gms.internal.measurement.y3_2
import analytics.event.AnalyticsEvent
import logging.LogHolder

class NoOpAnalyticsTracker : AnalyticsService {

    override fun start() {
        LogHolder.logger.logError()
    }

    override fun trackEvent(event: AnalyticsEvent) {
        LogHolder.logger.logError()
    }

    override fun setUserProperty(property: y3_2) {
        LogHolder.logger.logError()
    }

    override fun flushPendingEvents() {
        LogHolder.logger.logError()
    }

    override fun initialize() {
        LogHolder.logger.logError()
    }
}
