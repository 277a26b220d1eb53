package pushnotification

import pushparser.PushNotificationMessageParser

/** Hands the push parser to the messaging service. */
class ParsePushNotificationMessageDataUseCase(
    val parser: PushNotificationMessageParser,
)
