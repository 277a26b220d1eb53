package app.activitystack2

import kotlinx.coroutines.flow.Flow

/**
 * Application launch info repository (implemented by app.storage3.PreferenceRepository).
 * [dataStream] emits the stored app-open count.
 */
interface Repository {
    val dataStream: Flow<Int?>
}
