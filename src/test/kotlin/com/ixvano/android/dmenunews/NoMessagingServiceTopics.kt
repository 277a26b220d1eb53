package com.ixvano.android.dmenunews

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test host stand-in: the host runs no Play services messaging service, so a topic subscription would wait for its
 * answer for ever. Here it fails at once, as a call that cannot reach the service does. Each call is recorded
 * ("S!topic" / "U!topic"), for tests that check what the app asks.
 */
@Implements(FirebaseMessaging::class)
class NoMessagingServiceTopics {
    @Implementation
    fun subscribeToTopic(topic: String): Task<Void> = unreachable("S!$topic")

    @Implementation
    fun unsubscribeFromTopic(topic: String): Task<Void> = unreachable("U!$topic")

    private fun unreachable(operation: String): Task<Void> {
        operations += operation
        return Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))
    }

    companion object { val operations: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf()) }
}
