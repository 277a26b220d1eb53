/*
 * Reports "event_autosync" with one parameter, the result of userProperty's autoSyncName, read
 * once when the event is created.
 */
package analytics.event

import com.google.android.gms.internal.measurement.y3_2

data class EventAutoSync(
    val userProperty: y3_2,
) : AnalyticsEvent() {

    override fun getName(): String = "event_autosync"

    private val parameters = listOf(
        "user_property" to userProperty.autoSyncName(),
    )

    override fun getExtras() = parameters
}
