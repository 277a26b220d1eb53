/*
 * Turns the extras of an opened push notification into a PushCategory and reports the opening
 * through the use case, stamped with the current time. If the type key matches no known category,
 * nothing is reported.
 */
package app.push

import android.os.Bundle
import news.genre.PushCategory
import news.genre.PushType
import push.PushOpeningData

class PushOpeningHandler(
    private val pushDataParser: PushJsonHolder,
    private val pushServiceResolver: PushServiceResolver,
    private val registerPushOpeningResultUseCase: PushServiceUseCase,
) {
    suspend fun handleBundle(bundle: Bundle) {
        // Missing string extras become empty strings, and bundle.getLong yields 0 when
        // "notified_time_millis" is absent.
        val pushTypeKey = bundle.getString("push_type_key").orEmpty()
        val actionType = bundle.getString("action_type")
        val schemeUri = bundle.getString("scheme")
        val data =
            PushOpeningData(
                pushTypeKey = pushTypeKey,
                actionType = actionType,
                scheme = schemeUri,
                messageId = bundle.getString("message_id").orEmpty(),
                notifiedTimeMillis = bundle.getLong("notified_time_millis"),
            )

        // Without an action type, the key is resolved through PushType.getEnum; with one, it is
        // matched as a raw string, e.g. "regular_noon" gives RANKING_DAYTIME. Either branch
        // returns early on an unmatched key.
        val pushCategory =
            if (data.actionType == null) {
                when (PushType.getEnum(data.pushTypeKey)) {
                    PushType.REGULAR_MORNING -> PushCategory.RANKING_MORNING
                    PushType.REGULAR_DAY -> PushCategory.RANKING_DAYTIME
                    PushType.REGULAR_NIGHT -> PushCategory.RANKING_NIGHT
                    PushType.REGULAR_EVENING -> PushCategory.RANKING_EVENING
                    PushType.APP_ANNOUNCE -> PushCategory.KEYWORD
                    else -> return
                }
            } else {
                when (data.pushTypeKey) {
                    "regular_morning" -> PushCategory.RANKING_MORNING
                    "regular_noon" -> PushCategory.RANKING_DAYTIME
                    "regular_night" -> PushCategory.RANKING_NIGHT
                    "regular_evening" -> PushCategory.RANKING_EVENING
                    "app_announce" -> PushCategory.KEYWORD
                    else -> return
                }
            }

        // The report passes the message ID as message and the notified time as topicId, with the
        // moment of handling as timestamp.
        val messageTimeMillis = System.currentTimeMillis()
        registerPushOpeningResultUseCase(
            pushType = pushCategory,
            message = data.messageId,
            topicId = data.notifiedTimeMillis,
            timestamp = messageTimeMillis,
        )
    }
}
