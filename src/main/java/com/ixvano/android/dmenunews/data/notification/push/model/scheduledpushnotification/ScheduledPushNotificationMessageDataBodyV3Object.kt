/*
 * Models a scheduled push message body decoded from JSON: category_id may be absent and then
 * becomes null, while body and image_url are required.
 */
package com.ixvano.android.dmenunews.data.notification.push.model.scheduledpushnotification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduledPushNotificationMessageDataBodyV3Object(
    @SerialName("category_id")
    val categoryId: String? = null, // カテゴリID
    @SerialName("body")
    val body: String, // 通知本文
    @SerialName("image_url")
    val imageUrl: String // 画像URL
)
