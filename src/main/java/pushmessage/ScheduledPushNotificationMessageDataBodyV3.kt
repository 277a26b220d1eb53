/*
 * One body part of a scheduled push: category, text and image URL.
 */
package pushmessage

data class ScheduledPushNotificationMessageDataBodyV3(
    val categoryId: String,
    val body: String,
    val imageUrl: String
)
