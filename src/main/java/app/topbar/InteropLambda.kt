/*
 * Packs many small functions into one (Any?) -> Any? class, choosing the behaviour by the kind
 * given at construction. Each branch casts its argument to the type it expects, so a wrong
 * argument throws ClassCastException. Several branches do nothing beyond that cast and return
 * Unit. Others unwrap a ContextWrapper, climb to a parent View, read an object stored in a view
 * tag, return iterators, halve a float, or work out an offset one code point back from a position
 * in text.
 */
package app.topbar

import app.coroutine.l1_2
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import app.action.ActionEvent
import app.event.UiEvent
import app.list.ListItem
import com.ixvano.android.dmenunews.R
import n8.a0_2
import n8.e0_2
import n8.p0_2
import ui.layout.e1_2
import java.lang.ref.WeakReference

class InteropLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                f3.w_2.a(p1 as f3.y_2)
                Unit
            }
            1 -> {
                (p1 as f3.y_2).b(f3.t_2.e, Unit)
                Unit
            }
            // Kinds 2 and 3 behave the same: they return the base context of a ContextWrapper and
            // null for any other Context.
            2, 3 -> {
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            4 -> {
                val builder = p1 as n8.d_2
                builder.a = 0
                builder.b = 0
                Unit
            }
            5 -> {
                (p1 as p0_2).a = true
                Unit
            }
            6 -> {
                p1 as b6.c_2
                n8.o_2()
            }
            7 -> {
                (p1 as n8.w_2).i
            }
            8 -> {
                val destination = p1 as n8.w_2
                if (destination is n8.y_2) destination.s(destination.R.a) else null
            }
            9 -> {
                // The parent is returned only when it is itself a View; a root view, whose parent
                // is not a View, yields null.
                val parent = (p1 as View).parent
                if (parent is View) parent else null
            }
            10 -> {
                // The tag may hold the object directly or inside a WeakReference. A cleared
                // reference, or a tag of any other type, yields null.
                val tag = (p1 as View).getTag(R.id.nav_controller_view_tag)
                if (tag is WeakReference<*>) {
                    tag.get() as a0_2?
                } else if (tag is a0_2) {
                    tag
                } else {
                    null
                }
            }
            11 -> {
                (p1 as e0_2).b = true
                Unit
            }
            12 -> {
                (p1 as m70.f_2).a = true
                Unit
            }
            // This and the later branches for kinds 13–16, 20, 21 and 24–28 only check the
            // argument's type and return Unit.
            13, 14 -> {
                p1 as d2.c_2
                Unit
            }
            15 -> {
                p1 as ActionEvent
                Unit
            }
            16 -> {
                p1 as String
                Unit
            }
            17 -> {
                (p1 as Sequence<*>).iterator()
            }
            18 -> {
                (p1 as Iterable<*>).iterator()
            }
            19 -> {
                // True only for a null argument.
                p1 == null
            }
            20, 21 -> {
                p1 as ListItem
                Unit
            }
            22 -> {
                (p1 as g1.g5_2) == g1.g5_2.EndToStart
            }
            // Halves the value, so 3.0f gives 1.5f.
            23 -> {
                (p1 as Float) * 0.5f
            }
            24 -> {
                p1 as UiEvent
                Unit
            }
            25 -> {
                p1 as i3.k0_2?
                Unit
            }
            26, 27 -> {
                p1 as e1_2?
                Unit
            }
            28 -> {
                p1 as n3.r_2?
                Unit
            }
            else -> {
                // Any kind not matched above, including negative ones, lands here.
                val state = p1 as l1_2
                val text = state.g.e
                val selection = state.f
                // The low 32 bits of f give the end position, so f = 0x0000000500000007 gives 7.
                // That position must not exceed the text length, or offsetByCodePoints throws.
                val end = (selection and 0xffffffffL).toInt()
                // Start of the code point just before the selection end, or -1 at the start.
                val start = if (end <= 0) -1 else Character.offsetByCodePoints(text, end, -1)
                // The distance back is end minus start. For "ab" followed by an emoji stored as a
                // surrogate pair, with end 4, start is 2 and the distance is 2. An end of 0 gives
                // null.
                if (start != -1) n3.e_2((state.f and 0xffffffffL).toInt() - start, 0) else null
            }
        }
    }
}
