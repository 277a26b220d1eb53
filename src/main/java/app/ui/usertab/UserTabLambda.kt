/*
 * Runs one of four transforms, picked by caseIndex, as a three-argument suspend function. invoke
 * builds a fresh instance with the same outer object and case, stores the two arguments in first
 * and second, and calls invokeSuspend directly, so the receiving instance keeps no per-call state.
 * Each case casts outer differently: a UserTabViewModel for building Loaded state, a
 * TransferCookieSync for a cookie check, an r8.x_2 for choosing between two r8.o_2 values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// SuspendLambda and Result.throwOnFailure are internal to the standard library.

package app.ui.usertab

import kotlin.coroutines.Continuation
import app.ranking.DefaultTab
import app.ranking.UserTab
import app.transfer.TransferCookieSync

// caseIndex selects which of the four transforms this instance runs.
class UserTabLambda(val outer: Any?, continuation: Continuation<Any?>?, val caseIndex: Int) : kotlin.coroutines.jvm.internal.SuspendLambda(3, continuation), kotlin.jvm.functions.Function3<Any?, Any?, Continuation<Any?>?, Any?> {
    var first: Any? = null
    var second: Any? = null
    override fun invoke(a: Any?, b: Any?, c: Continuation<Any?>?): Any? = when (caseIndex) {
        0 -> (UserTabLambda(outer, c, 0).also { it.first = a as List<UserTab>; it.second = b as UserTab? }).invokeSuspend(Result.success(Unit))
        1 -> (UserTabLambda(outer, c, 1).also { it.first = a as String; it.second = b as String }).invokeSuspend(Result.success(Unit))
        2 -> (UserTabLambda(outer, c, 2).also { it.first = a as r8.o_2; it.second = b as r8.o_2 }).invokeSuspend(Result.success(Unit))
        else -> (UserTabLambda(outer, c, 3).also { it.first = a as List<UserTab>; it.second = b as List<DefaultTab>? }).invokeSuspend(Result.success(Unit))
    }
    override fun invokeSuspend(result: Result<Any?>): Any? = when (caseIndex) {
        0 -> {
            result.throwOnFailure()
            val userTabs = first as List<UserTab>
            val selectedTab = second as UserTab?
            val model = outer as UserTabViewModel
            val allRegionsList = model.tabs
            // Only a call that finds model.tabs empty fills it; later calls reuse that list.
            if (allRegionsList.isEmpty()) {
                // Ordinal 0 keeps region_ ids, ordinal 1 keeps keyword_, fenmetia_ and subs_ ids,
                // and any other ordinal throws.
                allRegionsList.addAll(when (model.userTabType.ordinal) {
                    0 -> userTabs.filter { it.id.key.startsWith("region_") }
                    1 -> userTabs.filter { key -> val k = key.id.key; k.startsWith("keyword_") || k.startsWith("fenmetia_") || k.startsWith("subs_") }
                    else -> throw NoWhenBranchMatchedException()
                })
            }
            // A row is marked selected when any current user tab shares its id.key.
            Loaded(allRegionsList.mapTo(ArrayList(allRegionsList.size)) { UserTabWithSelectedState(it, userTabs.any { u -> u.id.key == it.id.key }) }, selectedTab)
        }
        1 -> {
            result.throwOnFailure()
            val line = first as String
            val level = second as String
            // Each ';'-separated cookie part is split at its first '=', and a part without '='
            // maps to itself, so 'a=1; b' gives a to 1 and b to b.
            val props = (outer as TransferCookieSync).let { s -> s.cookieManagerHolder.getCookieManager().getCookie("https://transfer.example/diainfo/setting/index.html")?.split(";")?.associate { it.substringBefore('=').trim() to it.substringAfter('=', it).trim() } }
            // A missing line cookie yields null and so false, while a missing level cookie counts
            // as an empty string.
            line == (props?.get("smt_transfer_line")) && level == (props?.get("smt_transfer_infolevel") ?: "")
        }
        2 -> {
            result.throwOnFailure()
            val old = first as r8.o_2
            val new = second as r8.o_2
            val order = outer as r8.x_2
            // The larger a wins; on equal a, r8.n_2.c with the order decides whether new replaces
            // old.
            if (new.a > old.a) new else if (new.a < old.a) old else if (r8.n_2.c(new.b, old.b, order)) new else old
        }
        else -> {
            result.throwOnFailure()
            val sets = first as List<UserTab>
            // Keeps the defaults whose id matches no entry in sets; null defaults give an empty
            // list.
            val defaults = second as List<DefaultTab>?
            (defaults ?: emptyList()).filter { default -> sets.none { it.id == default.id } }
        }
    }
}
