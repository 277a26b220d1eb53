/*
 * Turns each value that reaches this flow collector into a value for the next collector in the
 * chain, using a branch picked once by the integer given at construction. Some branches filter,
 * forwarding a value only when it is present or non-blank. Others read one typed preference from a
 * snapshot, map a string or enum to a Boolean or a name, or reshape a map. Every branch first
 * casts the incoming value to the type it expects, so a value of another type throws
 * ClassCastException before anything is forwarded. The collector keeps no state between calls
 * beyond its two constructor values.
 */
package app.suspend2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.search.SearchNewsHistory
import app.settings.AcceptTermsAppVersionPref
import app.settings.AlreadyPushPermissionRequestedPref
import app.settings.CountOpenApp
import app.settings.FirstInstallTime
import app.settings.FortuneCode
import app.settings.FortuneCodeAutoSync
import app.settings.FortuneUpdateDatetime
import app.settings.FortuneUpdateDatetimeAutoSync
import app.settings.IsAutoLogin
import app.settings.IsRpCookieLoginPref
import app.settings.LastPushPermissionRequestedTimeMillis
import app.settings.PushFromDmenuNewsEnabled
import app.settings.PushRegularEveningEnabled
import app.settings.PushRegularMorningEnabled
import app.settings.PushRegularNightEnabled
import app.settings.PushRegularNoonEnabledPref
import app.settings.PushUrgentEnabledPref
import app.settings.TosVersionPref
import app.account.AccountStatus
import app.tabs2.CategoryId
import kotlinx.collections.immutable.toImmutableMap
import android.view.View

class SuspendBranch(
    val _next: FlowCollector<Any?>,
    val invokeSuspendGenerator: Int,
) : FlowCollector<Any?> {

    /**
     * Runs in the caller's coroutine and returns only after the downstream emit has finished, so a
     * slow downstream collector suspends the upstream producer.
     */
    override suspend fun emit(value: Any?) {
        when (invokeSuspendGenerator) {
            0 -> {
                // Unwraps a Pair and forwards only its second element, so a pair whose second
                // element is null produces no emission at all.
                val value1 = (value as kotlin.Pair<*,*>)
                val it = value1.second
                if (it != null) {
                    _next.emit(it)
                }
            }

            1 -> {
                val prefs = (value as Preferences)
                // Preference branches read one key from the snapshot and fall back to that
                // preference's defaultValue when the key is absent; a stored value of another type
                // makes the typed read throw ClassCastException.
                val value1 = prefs[IsAutoLogin.instance.key]
                _next.emit(value1 ?: IsAutoLogin.instance.defaultValue)
            }

            2 -> {
                val prefs = (value as Preferences)
                val value1 = prefs[IsRpCookieLoginPref.instance.key]
                _next.emit(value1 ?: IsRpCookieLoginPref.instance.defaultValue)
            }

            3 -> {
                // The check is for blank text, so both "" and "  " yield false and "a" yields
                // true.
                _next.emit(((value as kotlin.String)).isNotBlank())
            }

            4 -> {
                // True only for the RPCookie login type; every other type maps to false.
                _next.emit(((value as `app`.auth2.LoginType)) == `app`.auth2.LoginType.RPCookie)
            }

            5 -> {
                val prefs = (value as Preferences)
                val value1 = prefs[FortuneCode.instance.key]
                _next.emit(value1 ?: FortuneCode.instance.defaultValue)
            }

            6 -> {
                val prefs = (value as Preferences)
                val value1 = prefs[FortuneCodeAutoSync.instance.key]
                _next.emit(value1 ?: FortuneCodeAutoSync.instance.defaultValue)
            }

            7 -> {
                val prefs = (value as Preferences)
                val value1 = prefs[FortuneUpdateDatetime.instance.key]
                _next.emit(value1 ?: FortuneUpdateDatetime.instance.defaultValue)
            }

            8 -> {
                val prefs = (value as Preferences)
                val value1 = prefs[FortuneUpdateDatetimeAutoSync.instance.key]
                _next.emit(value1 ?: FortuneUpdateDatetimeAutoSync.instance.defaultValue)
            }

            9 -> {
                // An empty code is replaced by "ranking" before it is placed between the fortune_
                // prefix and the .html suffix, so "" and "ranking" produce the same address.
                _next.emit(
                    "https://service.portal.example/portal/fortune/src/fortune_" +
                            ((value as kotlin.String).ifEmpty { "ranking" }) +
                            ".html"
                )
            }

            10 -> {
                // A lone dash counts as no value, as the empty string does: "-" and "" yield
                // false, while "07" yields true.
                _next.emit(((value as kotlin.String)).isNotEmpty() && (value != "-"))
            }

            11 -> {
                // Converts each stored history entry into the app-level type, wrapping its raw
                // category id in CategoryId and keeping its word.
                _next.emit((value as kotlin.collections.List<news.store.SearchNewsHistory>).map { h -> SearchNewsHistory(CategoryId(h.categoryId), h.word) })
            }

            12 -> {
                // Copies the map into an immutable map; the same conversion is used by branch 24
                // and by the final branch.
                _next.emit((value as (kotlin.collections.Map<out kotlin.Any?, kotlin.Any?>)).toImmutableMap())
            }

            13 -> {
                // Keeps each key and replaces each Pair with its first element, which must be a
                // View; any other element type throws ClassCastException.
                _next.emit((value as (kotlin.collections.Map<out kotlin.Any?, kotlin.Pair<*, *>>)).mapValues { (_, pair) -> pair.first as View })
            }

            14 -> {
                val value1 = (value as Preferences)[AlreadyPushPermissionRequestedPref.instance.key]
                _next.emit(value1 ?: AlreadyPushPermissionRequestedPref.instance.defaultValue)
            }

            15 -> {
                val prefs = (value as Preferences)
                val value1 = prefs[LastPushPermissionRequestedTimeMillis.instance.key]
                _next.emit(value1 ?: LastPushPermissionRequestedTimeMillis.instance.defaultValue)
            }

            16 -> {
                val value1 = (value as Preferences)[PushFromDmenuNewsEnabled.instance.key]
                _next.emit(value1 ?: PushFromDmenuNewsEnabled.instance.defaultValue)
            }

            17 -> {
                val value1 = (value as Preferences)[PushRegularEveningEnabled.instance.key]
                _next.emit(value1 ?: PushRegularEveningEnabled.instance.defaultValue)
            }

            18 -> {
                val value1 = (value as Preferences)[PushRegularMorningEnabled.instance.key]
                _next.emit(value1 ?: PushRegularMorningEnabled.instance.defaultValue)
            }

            19 -> {
                // Reads through the ENABLED member rather than an instance member, but the
                // fallback rule is the same.
                val value1 = (value as Preferences)[PushRegularNightEnabled.ENABLED.key]
                _next.emit(value1 ?: PushRegularNightEnabled.ENABLED.defaultValue)
            }

            20 -> {
                val value1 = (value as Preferences)[PushRegularNoonEnabledPref.instance.key]
                _next.emit(value1 ?: PushRegularNoonEnabledPref.instance.defaultValue)
            }

            21 -> {
                val value1 = (value as Preferences)[PushUrgentEnabledPref.instance.key]
                _next.emit(value1 ?: PushUrgentEnabledPref.instance.defaultValue)
            }

            22 -> {
                val rest = (value as kotlin.String)
                // Blank strings are dropped here, not replaced, so downstream sees nothing for ""
                // or whitespace-only input.
                if (rest.isNotBlank()) {
                    _next.emit(rest)
                }
            }

            23 -> {
                // Forwards the enum constant's declared name, so renaming a constant changes the
                // emitted string.
                _next.emit(((value as AccountStatus)).name)
            }

            24 -> {
                _next.emit((value as (kotlin.collections.Map<out kotlin.Any?, kotlin.Any?>)).toImmutableMap())
            }

            25 -> {
                val value1 = (value as Preferences)[AcceptTermsAppVersionPref.instance.key]
                _next.emit(value1 ?: AcceptTermsAppVersionPref.instance.defaultValue)
            }

            26 -> {
                val value1 = (value as Preferences)[TosVersionPref.instance.key]
                _next.emit(value1 ?: TosVersionPref.instance.defaultValue)
            }

            27 -> {
                val value1 = (value as Preferences)[FirstInstallTime.instance.key]
                // Falls back to 0L rather than to the preference's own default, so a missing
                // install time reads as zero.
                _next.emit(value1 ?: 0L)
            }

            28 -> {
                val value1 = (value as Preferences)[CountOpenApp.instance.key]
                _next.emit(value1 ?: CountOpenApp.instance.defaultValue)
            }

            else -> {
                // This branch catches every selector not matched above and casts to Map, so an
                // unmapped selector paired with a non-map value throws ClassCastException.
                _next.emit((value as (kotlin.collections.Map<out kotlin.Any?, kotlin.Any?>)).toImmutableMap())
            }
        }
    }
}
