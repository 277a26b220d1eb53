package app.storage3

import android.app.Application
import app.activitystack2.Repository
import app.badge.flow.FlowUtils
import app.database.SdkDatabaseHolder
import app.flow2.InstallTimeTask
import app.preferences.runWithContext
import app.settings.CountOpenApp
import app.settings.CountOpenMainActivity
import app.settings.DisplayTwiceEvaluationDialogRequested
import app.settings.InAppMessageTabMove
import app.settings.IsInstallAppVersionCodeSet
import app.settings.IsInstallDateSetPref
import app.settings.LastEvaluationDialogRequestedTimeMillis
import app.settings.LastLaunchDate
import app.storage2.PreferenceMigrationLambda
import animation.sheet.StepCoroutine
import flow.continuation.CaseSwitchFlow
import java.text.SimpleDateFormat
import java.util.Locale

class PreferenceRepository(
    private val application: Application,
    private val dataStoreProvider: SdkDatabaseHolder
) : Repository {
    /**
     * The task runners differ only in task type; exceptions come back as a failed Result rather
     * than being thrown.
     */
    suspend fun runTaskEight(): Result<Unit> = runCatching {
        val store = dataStoreProvider.dataStore
        store.runWithContext(PreferenceMigrationLambda(2, TASK_TYPE_EIGHT, null))
    }
    suspend fun runTaskNine(): Result<Unit> = runCatching {
        val store = dataStoreProvider.dataStore
        store.runWithContext(PreferenceMigrationLambda(2, TASK_TYPE_NINE, null))
    }
    suspend fun runTaskTen(): Result<Unit> = runCatching {
        val store = dataStoreProvider.dataStore
        store.runWithContext(PreferenceMigrationLambda(2, TASK_TYPE_TEN, null))
    }
    suspend fun runTaskEleven(): Result<Unit> = runCatching {
        val store = dataStoreProvider.dataStore
        store.runWithContext(PreferenceMigrationLambda(2, TASK_TYPE_ELEVEN, null))
    }
    suspend fun runTaskTwelve(): Result<Unit> = runCatching {
        val store = dataStoreProvider.dataStore
        store.runWithContext(PreferenceMigrationLambda(2, TASK_TYPE_TWELVE, null))
    }
    /**
     * Not wrapped in runCatching: a package lookup or store failure propagates to the caller.
     */
    suspend fun saveFirstInstallTime() {
        val pm = application.packageManager
        val packageName = application.packageName
        
        // API 33 added the PackageInfoFlags overload; older devices need the deprecated int-flag
        // form.
        val firstInstallTime = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(packageName, android.content.pm.PackageManager.PackageInfoFlags.of(android.content.pm.PackageManager.GET_META_DATA.toLong())).firstInstallTime
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(packageName, android.content.pm.PackageManager.GET_META_DATA).firstInstallTime
        }
        
        val store = dataStoreProvider.dataStore
        store.runWithContext(InstallTimeTask(firstInstallTime, null, 6))
    }
    /**
     * Reads one snapshot (the first emission) and falls back to the key's default when unset; any
     * failure becomes a failed Result. The Boolean readers below follow the same pattern.
     */
    suspend fun loadLongSetting(): Result<Long> = runCatching {
        val store = dataStoreProvider.dataStore
        val dataFlow = FlowUtils.first(store.delegate.data)
        val key = LastEvaluationDialogRequestedTimeMillis
        dataFlow.get(key.preferenceKey) ?: key.defaultValue
    }
    fun getDataStream(): CaseSwitchFlow {
        val store = dataStoreProvider.dataStore
        return CaseSwitchFlow(store.delegate.data, 7)
    }
    suspend fun isInstallDateSet(): Result<Boolean> = runCatching {
        val store = dataStoreProvider.dataStore
        val dataFlow = FlowUtils.first(store.delegate.data)
        val key = IsInstallDateSetPref
        dataFlow.get(key.preferenceKey) ?: key.defaultValue
    }
    suspend fun isDisplayTwiceEvaluationDialogRequested(): Result<Boolean> = runCatching {
        val store = dataStoreProvider.dataStore
        val dataFlow = FlowUtils.first(store.delegate.data)
        val key = DisplayTwiceEvaluationDialogRequested
        dataFlow.get(key.preferenceKey) ?: key.defaultValue
    }
    suspend fun isInAppMessageTabMove(): Result<Boolean> = runCatching {
        val store = dataStoreProvider.dataStore
        val dataFlow = FlowUtils.first(store.delegate.data)
        val key = InAppMessageTabMove
        dataFlow.get(key.preferenceKey) ?: key.defaultValue
    }
    suspend fun isInstallAppVersionCodeSet(): Result<Boolean> = runCatching {
        val store = dataStoreProvider.dataStore
        val dataFlow = FlowUtils.first(store.delegate.data)
        val key = IsInstallAppVersionCodeSet
        dataFlow.get(key.preferenceKey) ?: key.defaultValue
    }
    suspend fun loadIntSetting(): Result<Int> = runCatching {
        val store = dataStoreProvider.dataStore
        // Task type 7 runs before the read, so the returned CountOpenApp value includes whatever
        // that step wrote.
        dataStoreProvider.dataStore.runWithContext(PreferenceMigrationLambda(2, TASK_TYPE_SEVEN, null))
        val dataFlow = FlowUtils.first(store.delegate.data)
        val key = CountOpenApp
        dataFlow.get(key.preferenceKey) ?: key.defaultValue
    }
    suspend fun runTaskWithArgs(arg1: Int, arg2: Int): Result<Unit> = runCatching {
        val store = dataStoreProvider.dataStore
        store.runWithContext(StepCoroutine(arg1, arg2, null))
    }
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPANESE)
    /**
     * Returns today's CountOpenMainActivity value. A reset is written only when LastLaunchDate
     * differs from today; on the same day nothing is written and the stored count is read as is.
     */
    suspend fun getDailyCounter(): Result<Int> {
        return runCatching {
            val store = dataStoreProvider.dataStore
            val key = CountOpenMainActivity
            val dateKey = LastLaunchDate
            
            val dataFlow = FlowUtils.first(store.delegate.data)
            val lastDate = dataFlow.get(dateKey.preferenceKey) ?: ""
            
            // ISO_LOCAL_DATE gives the yyyy-MM-dd form in the device's default time zone, so a day
            // change is detected by plain string inequality.
            val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE)
            
            // A missing date (read as empty) means no launch day has been recorded yet: mode 0 is
            // used here and mode 1 for a later day.
            if (lastDate.isEmpty()) {
                store.runWithContext(DailyResetContinuation(key.preferenceKey, dateKey.preferenceKey, today, null, 0))
            } else if (lastDate != today) {
                store.runWithContext(DailyResetContinuation(key.preferenceKey, dateKey.preferenceKey, today, null, 1))
            }

            // The second read goes through the store itself, not its delegate.
            val newDataFlow = FlowUtils.first(store.data)
            // This read happens after any reset above, so the result reflects it; an absent key
            // falls back to the key's default.
            newDataFlow.get(key.preferenceKey) ?: key.defaultValue
        }
    }
    /**
     * Task type codes passed to PreferenceMigrationLambda.
     */
    companion object {
        const val TASK_TYPE_SEVEN = 7
        const val TASK_TYPE_EIGHT = 8
        const val TASK_TYPE_NINE = 9
        const val TASK_TYPE_TEN = 10
        const val TASK_TYPE_ELEVEN = 11
        const val TASK_TYPE_TWELVE = 12
    }
}
