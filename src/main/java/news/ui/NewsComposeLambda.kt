/*
 * Provides two shared instances, DIVIDER_ITEM and FEED_ITEM, that select a branch by kind in one
 * three-argument callback. That callback takes the composer from o1 and an int flag word from o2.
 * Kind 0 sets up a box node through j1.j_2 calls and passes the theme's divider color to
 * g1.w2_2.a. Any other kind reads a FeedItem from o and hands it to FeedWidget.Item. Both branches
 * return Unit.
 */
package news.ui

import common.FeedItem
import theme.AppColors
import theme.ThemeLocals
import widgets.FeedWidget

class NewsComposeLambda(@JvmField val kind: Int) : w30.l {

    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            // Lazy list item holding a divider inside a full-width box
            0 -> {
                val composer = o1 as j1.s_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val alignment = x1.c_2.w
                    val boxModifier = b0.n_2.g(h0.c2_2.c, e2.t_2.f, e2.a0_2.b)
                    val measurePolicy = h0.r_2.d(alignment, false)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = x1.a_2.c(composer, boxModifier)
                    val constructor = x2.g_2.b
                    composer.d0()
                    // composer.S decides whether k(constructor) or n0() runs before the node
                    // values are set.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    // The five j1.j_2 calls pass measurePolicy, localMap, hashCode and modifier,
                    // each with its own x2.g_2 key; B passes only a key.
                    j1.j_2.F(composer, measurePolicy, x2.g_2.g)
                    j1.j_2.F(composer, localMap, x2.g_2.f)
                    j1.j_2.x(composer, hashCode, x2.g_2.j)
                    j1.j_2.B(composer, x2.g_2.k)
                    j1.j_2.F(composer, modifier, x2.g_2.d)
                    val color = (composer.j(ThemeLocals.LocalColors) as AppColors).divider()
                    g1.w2_2.a(h0.f_2.C(x1.q_2.d, 0f, 8f, 0f, 0f, 13), color, 0f, 0L, 0, 0f, composer, 6, 60)
                    composer.p(true)
                }
            }
            // Feed item row
            else -> {
                val item = o as FeedItem
                val composer = o1 as j1.s_2
                var changed = (o2 as Number).toInt()
                if ((changed and 6) == 0) {
                    // When bits 0x02 and 0x04 are both clear, bit 8 chooses composer.h(item) over
                    // composer.f(item). A true result ORs in 4 and a false one ORs in 2. For
                    // example, changed 0 with f returning true becomes 4.
                    changed = changed or if (if ((changed and 8) == 0) composer.f(item) else composer.h(item)) 4 else 2
                }
                // (changed and 0x13) == 18 needs bits 0x10 and 0x02 set and bit 0x01 clear. So
                // 0x12 passes, while 0x13 and 0x14 do not.
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    // Only changed and 0xe, which covers bits 2, 4 and 8, is passed on to
                    // FeedWidget.Item.
                    FeedWidget.Item(item, null, composer, changed and 0xe, 2)
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val DIVIDER_ITEM = NewsComposeLambda(0)

        @JvmField
        val FEED_ITEM = NewsComposeLambda(1)
    }
}
