/*
 * Carries the fields of a regular push notification as a data class; the overridden properties
 * fill the PushMessageData contract, and the nullable ones may be absent.
 */
package pushmessage

import android.os.Bundle

data class NormalPushNotificationMessageData(
    override val notificationId: String,
    override val title: String,
    override val message: String,
    override val imageUrl: String,
    override val topic: String,
    override val pushType: String,
    val deliveryNo: String,
    val scheme: String?,
    val web: String?,
    val articleId: String?,
    val articleUrl: String?,
    val defaultTabId: String?,
    override val pushCategory: PushCategory,
    override val sendPushServiceParams: Bundle,
    val actionType: String?
) : PushMessageData()
