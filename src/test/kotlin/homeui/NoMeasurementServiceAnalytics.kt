package homeui

import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test host stand-in: Robolectric has no Play services measurement service, so Firebase Analytics disables itself
 * and its getAppInstanceId() answers only after the library's 120 s timeout (genre_top's first page waits on it).
 * Here the lookup fails at once, as it does where no measurement service runs; the paging source then goes on
 * without the id. Logged events are recorded by name, and with their parameters.
 */
@Implements(FirebaseAnalytics::class)
class NoMeasurementServiceAnalytics {
    @Implementation
    fun getAppInstanceId(): Task<String> = Tasks.forException(IllegalStateException("no measurement service"))

    /** The names of the events logged, for tests that check what the app reports. */
    @Implementation
    fun logEvent(name: String, params: Bundle?) { loggedEvents += name; loggedParams += name to params }

    companion object {
        val loggedEvents = mutableListOf<String>()
        val loggedParams = mutableListOf<Pair<String, Bundle?>>()
    }
}
