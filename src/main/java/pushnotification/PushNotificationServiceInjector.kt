package pushnotification

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvano.android.dmenunews.DmenunewsFirebaseMessagingService
import kotlinx.serialization.json.Json
import notification.NotificationRepository
import pushparser.PushNotificationMessageParser
import topic.TopicRepository

/** Fills the @Inject fields of the messaging service when Android creates it. */
object PushNotificationServiceInjector {

    /** The push topics the app receives. */
    val defaultTopics = setOf("urgent", "regular_morning", "regular_noon", "regular_evening", "regular_night")

    fun inject(service: DmenunewsFirebaseMessagingService) {
        val context = service.applicationContext
        service.parsePushNotificationMessageDataUseCase =
            ParsePushNotificationMessageDataUseCase(PushNotificationMessageParser(Json { ignoreUnknownKeys = true }))
        service.pushNotificationRepository = PushNotificationRepository(context)
        service.topicRepository = TopicRepository(context, { FirebaseMessaging.getInstance() }, { defaultTopics })
        service.notificationRepository = NotificationRepository()
        // FirebaseMessaging exists only once a FirebaseApp is set up.
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            service.firebaseMessaging = FirebaseMessaging.getInstance()
        }
    }
}
