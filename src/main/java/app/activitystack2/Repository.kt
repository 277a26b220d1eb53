package app.activitystack2

import kotlinx.coroutines.flow.Flow

/**
 * Application launch info repository (implemented by app.storage3.PreferenceRepository).
 * [appLaunchCount] emits the stored app-open count; [versionCode] the app version code stored with
 * the accepted terms.
 */
interface Repository {
    val appLaunchCount: Flow<Int>
    val versionCode: Flow<Int>
    suspend fun getInstalledDate(): String
    suspend fun loadLongSetting(): Result<Long>
}
