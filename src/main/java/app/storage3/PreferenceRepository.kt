/*
 * Reads and writes app settings held in the Preferences DataStore exposed as
 * dataStoreProvider.database. Reads take the first snapshot from data and fall back to each key's
 * defaultValue when the key is absent. Writes go through edit, either with inline lambdas or with
 * a PreferenceMigrationLambda chosen by a case index from the companion constants. Most methods
 * wrap their work in runCatching and return a Result. saveFirstInstallTime,
 * getFirstLaunchTimeMillis and getInstalledDate let exceptions reach the caller instead.
 */
package app.storage3

import android.app.Application
import app.activitystack2.Repository
import app.database.SdkDatabaseHolder
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.CountOpenApp
import app.settings.CountOpenMainActivity
import app.settings.DisplayTwiceEvaluationDialogRequested
import app.settings.InAppMessageTabMove
import app.settings.IsInstallAppVersionCodeSet
import app.settings.IsInstallDateSetPref
import app.settings.LastEvaluationDialogRequestedTimeMillis
import app.settings.LastLaunchDate
import app.storage2.PreferenceMigrationLambda
import app.settings.AcceptTermsAppVersionPref
import app.settings.FirstInstallTime
import app.settings.TosVersionPref
import app.suspend2.SuspendBranch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class PreferenceRepository(
    private val application: Application,
    val dataStoreProvider: SdkDatabaseHolder
) : Repository {
    /**
     * Each runTask method runs one migration case inside a single edit transaction, and any
     * failure comes back as Result.failure.
     */
    suspend fun runTaskEight(): Result<Unit> = runCatching {
        dataStoreProvider.database.edit(migration(TASK_TYPE_EIGHT, null))
    }
    suspend fun runTaskNine(): Result<Unit> = runCatching {
        dataStoreProvider.database.edit(migration(TASK_TYPE_NINE, null))
    }
    suspend fun runTaskTen(): Result<Unit> = runCatching {
        dataStoreProvider.database.edit(migration(TASK_TYPE_TEN, null))
    }
    suspend fun runTaskEleven(): Result<Unit> = runCatching {
        dataStoreProvider.database.edit(migration(TASK_TYPE_ELEVEN, null))
    }
    suspend fun runTaskTwelve(): Result<Unit> = runCatching {
        dataStoreProvider.database.edit(migration(TASK_TYPE_TWELVE, null))
    }
    suspend fun saveFirstInstallTime() {
        val pm = application.packageManager
        val packageName = application.packageName
        
        // Android 13 added the PackageInfoFlags overload and deprecated the int-flag overload, so
        // the call depends on the running SDK level.
        val firstInstallTime = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(packageName, android.content.pm.PackageManager.PackageInfoFlags.of(android.content.pm.PackageManager.GET_META_DATA.toLong())).firstInstallTime
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(packageName, android.content.pm.PackageManager.GET_META_DATA).firstInstallTime
        }
        
        // Unlike most writers here, this one is not wrapped in runCatching, so a missing package
        // or a failed write throws to the caller.
        dataStoreProvider.database.edit { it[FirstInstallTime.instance.key] = firstInstallTime }
    }
    // The time saveFirstInstallTime stored, or null while none is stored.
    suspend fun getFirstLaunchTimeMillis(): Long? {
        return dataStoreProvider.database.data.first()[FirstInstallTime.instance.key]
    }
    override suspend fun loadLongSetting(): Result<Long> = runCatching {
        val dataFlow = dataStoreProvider.database.data.first()
        val key = LastEvaluationDialogRequestedTimeMillis.instance
        // When no value is stored yet, the key's defaultValue is returned.
        dataFlow.get(key.key) ?: key.defaultValue
    }
    // CaseSwitchFlow kind 7: each stored preferences snapshot mapped to its CountOpenApp value.
    override val appLaunchCount: Flow<Int>
        get() {
            val store = dataStoreProvider.database
            return flow { store.data.collect(SuspendBranch(this as kotlinx.coroutines.flow.FlowCollector<Any?>, 28)) }
        }
    // CaseSwitchFlow kind 4: the AcceptTermsAppVersionPref value of each snapshot.
    override val versionCode: Flow<Int>
        get() {
            val store = dataStoreProvider.database
            return flow { store.data.collect(SuspendBranch(this as kotlinx.coroutines.flow.FlowCollector<Any?>, 25)) }
        }
    // CaseSwitchFlow kind 6: FirstInstallTime (0L while unset), formatted as yyyyMMdd.
    override suspend fun getInstalledDate(): String {
        val store = dataStoreProvider.database
        val installTime = flow<Long> { store.data.collect(SuspendBranch(this as kotlinx.coroutines.flow.FlowCollector<Any?>, 27)) }.first()
        // Uses the device's default time zone, so the same stored millis can give a different day
        // on another zone setting.
        return dateFormat.format(java.util.Date(installTime))
    }
    suspend fun isInstallDateSet(): Result<Boolean> = runCatching {
        val dataFlow = dataStoreProvider.database.data.first()
        val key = IsInstallDateSetPref.instance
        dataFlow.get(key.key) ?: key.defaultValue
    }
    suspend fun isDisplayTwiceEvaluationDialogRequested(): Result<Boolean> = runCatching {
        val dataFlow = dataStoreProvider.database.data.first()
        val key = DisplayTwiceEvaluationDialogRequested.instance
        dataFlow.get(key.key) ?: key.defaultValue
    }
    suspend fun isInAppMessageTabMove(): Result<Boolean> = runCatching {
        val dataFlow = dataStoreProvider.database.data.first()
        val key = InAppMessageTabMove.instance
        dataFlow.get(key.key) ?: key.defaultValue
    }
    suspend fun isInstallAppVersionCodeSet(): Result<Boolean> = runCatching {
        val dataFlow = dataStoreProvider.database.data.first()
        val key = IsInstallAppVersionCodeSet.INSTALL_VERSION_SET
        dataFlow.get(key.key) ?: key.defaultValue
    }
    suspend fun loadIntSetting(): Result<Int> = runCatching {
        val store = dataStoreProvider.database
        // The edit suspends until the migration has been written, so the read that follows sees
        // the updated count.
        dataStoreProvider.database.edit(migration(TASK_TYPE_SEVEN, null))
        val dataFlow = store.data.first()
        val key = CountOpenApp.instance
        dataFlow.get(key.key) ?: key.defaultValue
    }
    suspend fun runTaskWithArgs(arg1: Int, arg2: Int): Result<Unit> = runCatching {
        // Both values are set in one edit, so they are stored together or not at all.
        dataStoreProvider.database.edit {
            it[TosVersionPref.instance.key] = arg1
            it[AcceptTermsAppVersionPref.instance.key] = arg2
        }
    }
    /**
     * Initialised at construction, so it is ready before getInstalledDate can be called. The
     * pattern gives eight digits, year then month then day, unlike the dashed ISO form
     * getDailyCounter stores.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPANESE)
    suspend fun getDailyCounter(): Result<Int> {
        return runCatching {
            val store = dataStoreProvider.database
            val key = CountOpenMainActivity.instance
            val dateKey = LastLaunchDate.instance
            
            val dataFlow = store.data.first()
            // An unset date reads as an empty string, which forces the first reset.
            val lastDate = dataFlow.get(dateKey.key) ?: ""
            
            // Taken from the system default zone in yyyy-MM-dd form. The stored value is compared
            // to it as a plain string.
            val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE)
            
            // Both branches reset. For example, a stored date from the day before sets the count
            // to 0 and today's date, and this call then returns 0. On the same day nothing is
            // written and the stored count is returned unchanged, since this method never
            // increments it.
            if (lastDate.isEmpty()) {
                store.edit { dailyReset(it, key.key, dateKey.key, today) }
            } else if (lastDate != today) {
                store.edit { dailyReset(it, key.key, dateKey.key, today) }
            }

            // The second read goes through the store itself, not its delegate.
            val newDataFlow = store.data.first()
            newDataFlow.get(key.key) ?: key.defaultValue
        }
    }
    // The count restarts for the new launch day, which is recorded with it.
    private fun dailyReset(
        preferences: MutablePreferences,
        countKey: androidx.datastore.preferences.core.Preferences.Key<Int>,
        dateKey: androidx.datastore.preferences.core.Preferences.Key<String>,
        today: String
    ) {
        // Both writes share the caller's edit transaction, so the count and the date cannot drift
        // apart.
        preferences[countKey] = 0
        preferences[dateKey] = today
    }

    /**
     * Wraps a PreferenceMigrationLambda with first argument 2 and the given case index as an edit
     * block. Every caller here passes null for completion.
     */
    @Suppress("UNCHECKED_CAST")
    private fun migration(caseIndex: Int, completion: Nothing?): suspend (MutablePreferences) -> Unit =
        PreferenceMigrationLambda(2, caseIndex, completion) as suspend (MutablePreferences) -> Unit

    companion object {
        /**
         * Case indices for migration. Seven runs before each loadIntSetting read, and eight to
         * twelve each back one runTask method.
         */
        const val TASK_TYPE_SEVEN = 7
        const val TASK_TYPE_EIGHT = 8
        const val TASK_TYPE_NINE = 9
        const val TASK_TYPE_TEN = 10
        const val TASK_TYPE_ELEVEN = 11
        const val TASK_TYPE_TWELVE = 12
    }
}
