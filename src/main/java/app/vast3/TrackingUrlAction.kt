package app.vast3

import ap.TrackingEvent
import app.database.queries.AppHelper
import allox.log
import x30.BooleanHolder

/**
 * Builds an action that sends the tracking beacon and logs the url once it was sent.
 */
fun TrackingUrlAction(measurementRepository: AppHelper, urlText: BooleanHolder, event: TrackingEvent, criteria: Int): () -> Unit = when (criteria) {
    // The url is read from urlText each time the action runs, not when it is built; the log line
    // appears only if sendBeacon returns true.
    0 -> {
        {
            if (measurementRepository.sendBeacon(urlText.value, null)) {
                log("(vast:${event.eventName}) tracking url:${urlText.value}")
            }
        }
    }

    else -> {
        {
            if (measurementRepository.sendBeacon(urlText.value, null)) {
                log("(vast:${event.eventName}) tracking url:${urlText.value}")
            }
        }
    }
}
