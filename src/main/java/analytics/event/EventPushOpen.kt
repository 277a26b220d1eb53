/*
 * Reports an opened push notification as "event_push_open", with the receive event's parameters
 * plus open_from. Enum-like values go through parameterValue and strings are passed as given,
 * while the nullable bodies and article id stay in the list even when null.
 */
package analytics.event

import com.ixvano.android.dmenunews.analytics.parameter.LayoutType
import com.ixvano.android.dmenunews.analytics.parameter.OpenFrom
import app.screen.PushType

/**
 * openFrom defaults to PUSH but comes before articleId, so callers relying on the default must
 * pass articleId by name.
 */
data class EventPushOpen(
    val pushType: PushType,
    val body: String,
    val regularBody1: String?,
    val regularBody2: String?,
    val regularBody3: String?,
    val layoutType: LayoutType,
    val deliveryNo: String,
    val openFrom: OpenFrom = OpenFrom.PUSH,
    val articleId: String?,
) : AnalyticsEvent() {

    override fun getName(): String = "event_push_open"

    private val parameters = listOf(
        "push_type" to pushType.parameterValue(),
        "body" to body,
        "regular_body_1" to regularBody1,
        "regular_body_2" to regularBody2,
        "regular_body_3" to regularBody3,
        "layout_type" to layoutType.parameterValue(),
        "delivery_no" to deliveryNo,
        "open_from" to openFrom.parameterValue(),
        "article_id" to articleId,
    )

    override fun getExtras() = parameters
}
