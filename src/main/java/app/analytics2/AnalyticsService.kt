package app.analytics2

import analytics.event.AnalyticsEvent
import com.google.android.gms.internal.measurement.y3_2

/**
 * Sends the app's analytics events and user properties. Callers name the event call send, track,
 * logEvent, sendEvent, recordEvent or log and the user-property call report; all reach
 * trackEvent and setUserProperty.
 */
interface AnalyticsService {

    fun start()

    fun trackEvent(event: AnalyticsEvent)

    fun setUserProperty(property: y3_2)

    fun flushPendingEvents()

    fun initialize()

    fun send(event: AnalyticsEvent) = trackEvent(event)

    fun track(event: AnalyticsEvent) = trackEvent(event)

    fun logEvent(event: AnalyticsEvent) = trackEvent(event)

    fun sendEvent(event: AnalyticsEvent) = trackEvent(event)

    fun recordEvent(event: AnalyticsEvent) = trackEvent(event)

    fun log(event: AnalyticsEvent) = trackEvent(event)

    fun report(property: y3_2) = setUserProperty(property)
}
