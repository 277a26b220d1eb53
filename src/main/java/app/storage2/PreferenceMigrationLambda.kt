/*
 * Runs one of eighteen small bodies against a single argument held in data, and caseIndex picks
 * which body runs. Most bodies edit a DataStore MutablePreferences by setting flags, incrementing
 * counters, or removing or resetting keys. Two test an argument's type or nullness, and two write
 * to Logcat. A caller invokes an instance with the argument, create makes a fresh instance that
 * holds that argument, and invokeSuspend then runs the chosen body. The file-level suppressions
 * let the class subclass the library-internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.storage2

import android.os.Build
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import app.navigation.NewsDestination
import app.navigation.ShowRankingTabDestination
import app.settings.AlreadyPushPermissionRequestedPref
import app.settings.CountOpenApp
import app.settings.DisplayTwiceEvaluationDialogRequested
import app.settings.InAppMessageTabMove
import app.settings.IsAutoLogin
import app.settings.IsFirstKeywordRecommendDisplayed
import app.settings.IsInstallAppVersionCodeSet
import app.settings.IsInstallDateSetPref
import app.settings.IsKeywordRecommendNeverDisplayedPref
import app.settings.IsNurturingKeywordAddPromotionNeverDisplayedPref
import app.settings.KeywordRecommendSkipCount
import app.settings.LastEvaluationDialogRequestedTimeMillis
import app.settings.WeatherPrefectureCodeAutoSync
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend lambdas in one class; caseIndex selects the body that runs.
class PreferenceMigrationLambda(
    arity: Int,
    val caseIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Set only by create, so invokeSuspend on an instance not made through create sees null, and
     * the casts in the preference branches throw.
     */
    var data: Any? = null

    /**
     * Returns a new instance of arity 2 with the same caseIndex, so each call gets its own data
     * and continuation.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = PreferenceMigrationLambda(2, caseIndex, completion as Continuation<Any?>).apply {
        data = value
    }

    /**
     * Runs the body at once and returns its value: Unit for the edits and logging, Boolean for
     * cases 1 and 2.
     */
    override fun invoke(
        value: Any?,
        completion: Continuation<Any?>,
    ): Any? = (create(value, completion) as PreferenceMigrationLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result throws here before any branch runs.
        result.throwOnFailure()
        return when (caseIndex) {
            // Removes the auto-synced prefecture code, so reads that fall back to a default get
            // that default.
            0 -> {
                (data as MutablePreferences).remove(WeatherPrefectureCodeAutoSync.instance.key)
                Unit
            }

            // True only for a ShowRankingTabDestination; null gives false.
            1 -> (data as NewsDestination?) is ShowRankingTabDestination
            // True for any non-null IndexedValue, whatever its index or value.
            2 -> (data as IndexedValue<*>?) != null
            3 -> {
                // Logs the argument only when Build.ID is non-null and VERBOSE is loggable for the
                // Paging tag.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Sent $data", null)
                }
                Unit
            }

            4 -> {
                // A null argument prints as the text "null" in the message.
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: ${data as String?}")
                Unit
            }

            5 -> {
                (data as MutablePreferences)[IsAutoLogin.instance.key] = false
                Unit
            }

            6 -> {
                (data as MutablePreferences)[AlreadyPushPermissionRequestedPref.instance.key] = true
                Unit
            }

            7 -> {
                val preferences = data as MutablePreferences
                val pref = CountOpenApp.instance
                val storedCount = preferences[pref.key]
                // A missing count falls back to the key's default, so a stored 4 becomes 5 and an
                // absent count becomes the default plus one.
                val count = storedCount ?: (pref.defaultValue as Number).toInt()
                preferences[pref.key] = count + 1
                Unit
            }

            8 -> {
                (data as MutablePreferences)[DisplayTwiceEvaluationDialogRequested.instance.key] = true
                Unit
            }

            9 -> {
                (data as MutablePreferences)[InAppMessageTabMove.instance.key] = true
                Unit
            }

            10 -> {
                (data as MutablePreferences)[IsInstallAppVersionCodeSet.INSTALL_VERSION_SET.key] = true
                Unit
            }

            11 -> {
                (data as MutablePreferences)[IsInstallDateSetPref.instance.key] = true
                Unit
            }

            12 -> {
                (data as MutablePreferences)[LastEvaluationDialogRequestedTimeMillis.instance.key] = System.currentTimeMillis()
                Unit
            }

            13 -> {
                (data as MutablePreferences)[IsNurturingKeywordAddPromotionNeverDisplayedPref.instance.key] = true
                Unit
            }

            14 -> {
                val preferences = data as MutablePreferences
                val pref = KeywordRecommendSkipCount.instance
                val storedCount = preferences[pref.key]
                // This is the same increment as case 7, applied to the keyword skip count, which
                // the else branch resets to 0.
                val count = storedCount ?: (pref.defaultValue as Number).toInt()
                preferences[pref.key] = count + 1
                Unit
            }

            15 -> {
                (data as MutablePreferences)[IsFirstKeywordRecommendDisplayed.instance.key] = true
                Unit
            }

            16 -> {
                (data as MutablePreferences)[IsKeywordRecommendNeverDisplayedPref.instance.key] = true
                Unit
            }

            else -> {
                (data as MutablePreferences)[KeywordRecommendSkipCount.instance.key] = 0
                Unit
            }
        }
    }
}
