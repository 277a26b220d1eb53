/*
 * Routes one three-argument callback to one of three bodies chosen by kind. Each body casts p2 to
 * j1.s_2 and p3 to an Int flag set. It runs its content when the flags or composer.C() allow it,
 * otherwise it calls composer.T(), and it always returns Unit.
 */
package app.ui2

import app.core2.BaseDecoder
import app.tabs3.ToastHandle
import app.theme.ThemeColors
import app.theme.ThemeHost
import app.ui.search.BlobCodec

/**
 * kind is fixed at construction: 0 and 1 pick their own branches, and any other value takes the
 * else branch.
 */
class ContentLambda(val kind: Int) : w30.l<Any, Any, Any, Any> {

    override fun a(p1: Any, p2: Any, p3: Any): Any {

        when(kind) {
            0 -> {
                val item = p1 as ToastHandle
                val composer = p2 as j1.s_2
                var changed = (p3 as Number).toInt()
                // Record whether the item changed since the last composition
                if (changed and 6 == 0) {
                    // Only when bits 2 and 4 are both clear: bit 8 chooses composer.h(item) over
                    // composer.f(item), and a true result ORs in 4, a false one ORs in 2.
                    changed = changed or if (if (changed and 8 == 0) composer.f(item) else composer.h(item)) 4 else 2
                }
                // changed = 18 or 22 both mask to 18, so content is skipped only if composer.C()
                // is true; 20 masks to 16 and always runs it.
                if (changed and 19 != 18 || !composer.C()) {
                    // Only bits 2, 4 and 8 of the flags are passed on.
                    BaseDecoder.toastItem(item, null, composer, changed and 14, 2)
                } else {
                    composer.T()
                }
                return Unit

            }
            1 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                // changed = 17 masks to 17 and always runs the content; 16 runs it only when
                // composer.C() is false.
                if (changed and 17 != 16 || !composer.C()) {
                    BlobCodec.itemContent(null, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.C()) {
                    val alignment = x1.c_2.w
                    val modifier = b0.n_2.g(h0.c2_2.c, e2.t_2.f, e2.a0_2.b)
                    val measurePolicy = h0.r_2.d(alignment, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = x1.a_2.c(composer, modifier)
                    val factory = x2.g_2.b

                    // Emit the box node and apply its measure policy, locals, key hash and modifier
                    composer.d0()
                    // composer.S decides between k(factory) and n0() before the node's values are
                    // set.
                    if (composer.S) composer.k(factory) else composer.n0()
                    j1.j_2.F(composer, measurePolicy, x2.g_2.g)
                    j1.j_2.F(composer, locals, x2.g_2.f)
                    j1.j_2.x(composer, keyHash, x2.g_2.j)
                    j1.j_2.B(composer, x2.g_2.k)
                    j1.j_2.F(composer, materialized, x2.g_2.d)

                    // The divider colour is looked up on every run from ThemeHost.localSlotFour.
                    val color = (composer.j(ThemeHost.localSlotFour) as ThemeColors).dividerColor()
                    g1.w2_2.a(h0.f_2.C(x1.q_2.d, 0f, 8f, 0f, 0f, 13), color, 0f, 0L, 0, 0f, composer, 6, 60)

                    // Closes the sequence opened by composer.d0(), after the child call.
                    composer.p(true)
                } else {
                    composer.T()
                }
                return Unit
            }

        }

    }

    /**
     * Shared instances for kinds 0, 1 and 2.
     */
    companion object {
        val STATE_CONTENT = ContentLambda(0)

        val ITEM_CONTENT = ContentLambda(1)

        val BOX_CONTENT = ContentLambda(2)

    }
}
