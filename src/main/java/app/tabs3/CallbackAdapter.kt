/*
 * Gathers many unrelated one-argument callbacks into one class. Each instance picks its body from
 * an integer fixed at construction, casts the untyped argument to the type that branch expects,
 * and returns that branch's result, which is often Unit.
 */
package app.tabs3

import ads.source.types.TimelineItem
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.content.CompareCategory
import app.dashboard.ShortcutLambdaCache
import app.entries.MessageEntry
import app.entries.NamedEntry
import app.ranking.UserTab
import f3.w_2

// Shared single-argument callbacks, selected by [variant]
class CallbackAdapter(private val variant: Int) : (Any?) -> Any? {
    /**
     * Each cast throws if the argument has another type, including null where a non-null type is
     * expected.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> w_2.a(p1 as SemanticsPropertyReceiver)
            1 -> w_2.a(p1 as SemanticsPropertyReceiver)
            2 -> (p1 as AddedTabInfo).name
            3 -> w_2.a(p1 as SemanticsPropertyReceiver)
            // Casts the value, discards it and returns Unit.
            4 -> (p1 as Long).let {}
            5 -> {
                w_2.a(p1 as SemanticsPropertyReceiver)
                Unit
            }
            6 -> w_2.a(p1 as SemanticsPropertyReceiver)
            7 -> (p1 as TimelineItem).let {}
            8 -> (p1 as Boolean).let {}
            9 -> w_2.a(p1 as SemanticsPropertyReceiver)
            10 -> {
                (p1 as TimelineItem).let {}
                Unit
            }
            11 -> w_2.a(p1 as SemanticsPropertyReceiver)
            12 -> w_2.a(p1 as SemanticsPropertyReceiver)
            13 ->
                (p1 as Long).let {
                    Unit
                }
            14 -> (p1 as List<*>).let {}
            15 ->
                (p1 as n3.i_2).let {
                    Unit
                }
            16 -> (p1 as NamedEntry).name.orEmpty()
            17 ->
                (p1 as MessageEntry).let {
                    // Joins title and body with the platform line separator; a null body gives,
                    // for example, "News" followed by a separator and nothing after it.
                    StringBuilder()
                        .append(it.title)
                        .append(System.lineSeparator())
                        .append(it.body ?: "")
                        .toString()
                }
            18 -> {
                (p1 as CompareCategory).categoryId
            }
            19 -> (p1 as Boolean).let {}
            20 -> {
                val scope = p1 as LazyListScope
                // The range 1 until 8 runs seven times, so seven items share the same cached
                // content lambda.
                for (i in 1 until 8) {
                    scope.item(content = ShortcutLambdaCache.shortcutLambda)
                }
                Unit
            }
            21 -> {
                w_2.a(p1 as SemanticsPropertyReceiver)
                Unit
            }
            22 -> w_2.a(p1 as SemanticsPropertyReceiver)
            23 -> w_2.a(p1 as SemanticsPropertyReceiver)
            24 -> {
                w_2.a(p1 as SemanticsPropertyReceiver)
                Unit
            }
            25 -> (p1 as UserTab).id.value
            26 ->
                (p1 as z.i_2).let {
                    Unit
                }
            // Runs the passed function and returns its Unit result.
            27 -> (p1 as () -> Unit).invoke()
            // Variant 28 takes a Float; every value not listed, including negatives, falls to the
            // Int branch.
            28 -> z.l((p1 as Float))
            else -> z.l((p1 as Int))
        }
    }
}
