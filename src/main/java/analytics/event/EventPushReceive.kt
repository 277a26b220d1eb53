/*
 * Reports a received push notification as "event_push_receive". Push type and layout type go
 * through parameterValue, while the body, the three optional regular bodies, the delivery number
 * and the article id are passed as given.
 */
package analytics.event

import com.ixvano.android.dmenunews.analytics.parameter.LayoutType
import app.screen.PushType

data class EventPushReceive(
    val pushType: PushType,
    val body: String,
    val regularBody1: String?,
    val regularBody2: String?,
    val regularBody3: String?,
    val layoutType: LayoutType,
    val deliveryNo: String,
    val articleId: String?,
) : AnalyticsEvent() {

    override fun getName(): String = "event_push_receive"

    /**
     * Nullable fields keep their keys with a null value, because no filtering is done here.
     */
    private val parameters = listOf(
        "push_type" to pushType.parameterValue(),
        "body" to body,
        "regular_body_1" to regularBody1,
        "regular_body_2" to regularBody2,
        "regular_body_3" to regularBody3,
        "layout_type" to layoutType.parameterValue(),
        "delivery_no" to deliveryNo,
        "article_id" to articleId,
    )

    override fun getExtras() = parameters
}
