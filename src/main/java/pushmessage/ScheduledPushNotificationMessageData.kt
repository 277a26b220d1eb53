/*
 * Holds a scheduled push notification whose category is fixed and whose message text is built from
 * its list of body parts instead of being passed in.
 */
package pushmessage

import android.os.Bundle
import java.util.ArrayList

data class ScheduledPushNotificationMessageData(
    override val topic: String,
    override val pushType: String,
    val deliveryNo: String,
    val defaultTabId: String,
    override val notificationId: String,
    val groupId: String,
    val pushId: String,
    val bodyV3: ArrayList<ScheduledPushNotificationMessageDataBodyV3>,
    val priority: String,
    override val title: String,
    val personalize: String,
    val categoryId: String,
    val body: String,
    val color: String,
    val sound: String,
    val icon: String,
    override val imageUrl: String,
    val topicsIds: String?,
    override val sendPushServiceParams: Bundle
) : PushMessageData() {

    override val pushCategory: PushCategory = PushCategory.SCHEDULED
    /**
     * Joins each part's body with the platform line separator once, at construction, so parts "a"
     * and "b" give "a" and "b" on two lines.
     */
    override val message: String = bodyV3.joinToString(separator = System.lineSeparator()) { it.body }.also {
        logging.LogHolder.logger.debug(bodyV3.toString())
    }
}
