/*
 * Receives push intents from Firebase Cloud Messaging, parses their extras with the use case, and
 * passes the resulting data to the push handler on an IO coroutine. A null intent or one without
 * extras does nothing. Regular scheduled topics are passed on as they are, while other topics are
 * dropped when the title or message is empty. Parse failures are logged with the raw extras and
 * sent to the crash reporter instead of being thrown.
 */
package com.ixvano.android.dmenunews.notification

import android.content.Intent

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import handler.PushNotificationHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Tagged
import usecase.ParsePushNotificationMessageDataUseCase

@AndroidEntryPoint
class DmenunewsFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var parsePushNotificationMessageDataUseCase: ParsePushNotificationMessageDataUseCase

    @Inject
    lateinit var firebaseMessaging: FirebaseMessaging

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler


    /**
     * Tied to the service instance, and each accepted push launches its own coroutine here, so
     * handling never blocks the intent callback.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onNewToken(token: String) {

    }

    override fun handleIntent(intent: Intent?) {
        Tagged.e(intent?.extras.toString())
        intent?.extras?.let { extras ->
            val result = parsePushNotificationMessageDataUseCase(extras)
            result.onSuccess { data ->
                // Scheduled topics are handed over without the empty title/message check
                when (data.topic) {
                    "regular_morning", "regular_noon", "regular_night", "regular_evening" -> {
                        scope.launch {
                            pushNotificationHandler.handlePush(remoteData = data)
                        }
                        // Because onSuccess is inline, this returns from handleIntent itself,
                        // skipping the empty-text check and the second launch.
                        return
                    }
                }

                Tagged.e(data.toString())

                if (data.title.isEmpty() || data.message.isEmpty()) return

                scope.launch {
                    pushNotificationHandler.handlePush(remoteData = data)
                }
            }
            result.onFailure { throwable ->
                CrashReporter.get().apply {
                    log("onPushMessageReceived handleIntent message=$extras")
                    recordException(throwable)
                }
                Tagged.trace()
            }
        }

    }
}
