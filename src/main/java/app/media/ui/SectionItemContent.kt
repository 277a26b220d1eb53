/*
 * Supplies thirteen fixed three-argument content lambdas, one per variant, shared through the
 * Item0 to Item12 singletons in the companion object. Each invoke casts its first argument to the
 * type its variant expects, takes the second as the composer and the third as an Int of flags, and
 * always returns Unit. Most variants test those flags together with composer.C() and, when the
 * test passes, call only composer.T() instead of the body. The bodies fall into a few kinds: a
 * divider, a call to h0.f_2.e with 40f, a BaseDecoder.MediaRow for a ToastHandle, a heading text
 * followed by a divider, and one variant that builds a node around a g1.w2_2.a call.
 */
package app.media.ui

import app.tabs3.ToastHandle
import app.core2.BaseDecoder
import app.theme.AppTypography
import app.theme.ComposeHelperColor
import app.theme.ThemeLocals
import app.ui.common.ConnectionUtil
import com.ixvano.android.dmenunews.R
import kotlin.jvm.functions.Function3

/**
 * Only the variant is stored, so one instance per variant is enough, and the companion holds them.
 */
class SectionItemContent(
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * The first argument's cast runs in every branch even when the value goes unused, so passing
     * the wrong type throws ClassCastException. Any variant outside 0 to 11 uses the final branch.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any =
        when (variant) {
            0 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                // The test passes only when bit 0x10 of the flags is set and bit 0x01 is clear.
                // Flags 16 give 16 and go on to composer.C(), while 17 gives 17 and draws the
                // divider.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    ConnectionUtil.Divider(null, 0f, 0L, composer, 0, 7)
                }
                Unit
            }

            1 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Variants 1, 2, 5 and 11 and the final branch share this exact body.
                    h0.f_2.e(composer, h0.c2_2.e(h0.c2_2.a, 40f))
                }
                Unit
            }

            2 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    h0.f_2.e(composer, h0.c2_2.e(h0.c2_2.a, 40f))
                }
                Unit
            }

            3 -> {
                val media = p1 as ToastHandle
                val composer = p2 as j1.s_2
                var changed = (p3 as Number).toInt()
                // When both bits in 0x6 are clear, one of them is filled in. composer.f(media) is
                // asked if bit 8 is clear and composer.h(media) if it is set; a true answer ORs in
                // 4, a false one ORs in 2.
                if ((changed and 6) == 0) {
                    changed =
                        changed or
                        if (if ((changed and 8) == 0) composer.f(media) else composer.h(media)) {
                            4
                        } else {
                            2
                        }
                }
                // Example: flags 16 with a false answer become 18, and 18 and 0x13 is 18, so
                // composer.C() is consulted. With a true answer they become 20, and 20 and 0x13 is
                // 16, so MediaRow runs with 20 and 0xe, which is 4.
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    // Only bits 0x2, 0x4 and 0x8 of the flags are handed on. Variants 6, 8 and 9
                    // repeat this body unchanged.
                    BaseDecoder.MediaRow(media, null, composer, changed and 0xe, 2)
                }
                Unit
            }

            4 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The heading text comes from R.string.media_label_category, colored with the
                    // theme's headerTextColor and set in labelLarge; the divider call follows the
                    // text call.
                    val stringResource =
                        android.support.v4.media.session.b_2.C(
                            R.string.media_label_category,
                            composer,
                        )
                    val textColor = (composer.j(ThemeLocals.colors) as ComposeHelperColor).headerTextColor()
                    val labelLarge = (composer.j(ThemeLocals.typography) as AppTypography).labelLarge
                    // The four numbers given to h0.f_2.B here are 16f, 32f, 16f and 12f. Variant
                    // 10 uses 16f, 24f, 16f and 8f, so the two headings differ in these values as
                    // well as in string and color.
                    g1.f6_2.b(
                        stringResource,
                        h0.f_2.B(
                            x1.q_2.d,
                            16f,
                            32f,
                            16f,
                            12f,
                        ),
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelLarge,
                        composer,
                        0,
                        0,
                        131064,
                    )
                    ConnectionUtil.Divider(null, 0f, 0L, composer, 0, 7)
                }
                Unit
            }

            5 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    h0.f_2.e(composer, h0.c2_2.e(h0.c2_2.a, 40f))
                }
                Unit
            }

            6 -> {
                val media = p1 as ToastHandle
                val composer = p2 as j1.s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed =
                        changed or
                        if (if ((changed and 8) == 0) composer.f(media) else composer.h(media)) {
                            4
                        } else {
                            2
                        }
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    BaseDecoder.MediaRow(media, null, composer, changed and 0xe, 2)
                }
                Unit
            }

            7 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val alignment =
                        x1.c_2
                            .w
                    val modifier2 =
                        b0.n_2.g(
                            h0.c2_2.c,
                            e2.t_2.f,
                            e2.a0_2.b,
                        )
                    val measurePolicy =
                        h0.r_2.d(alignment, false)
                    // The hash of composer.T is taken before composer.l() and the node calls, and
                    // it is passed to j1.j_2.x further down.
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier3 = x1.a_2.c(composer, modifier2)
                    val factory = x2.g_2.b
                    // From here the calls run in a fixed order. composer.d0() comes first, then
                    // composer.k(factory) when composer.S is true or composer.n0() when it is
                    // false. The five j1.j_2 calls follow, then the g1.w2_2.a call, and
                    // composer.p(true) comes last.
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    // Four of the j1.j_2 calls each take the composer, one value computed above
                    // (measure policy, local map, key hash or modifier3) and a matching x2.g_2
                    // member. j1.j_2.B takes only x2.g_2.k.
                    j1.j_2.F(composer, measurePolicy, x2.g_2.g)
                    j1.j_2.F(composer, localMap, x2.g_2.f)
                    j1.j_2.x(composer, compositeKeyHash, x2.g_2.j)
                    j1.j_2.B(composer, x2.g_2.k)
                    j1.j_2.F(composer, modifier3, x2.g_2.d)
                    // The color is the theme's accentColor, read through ThemeLocals.colors in the
                    // same way as the headings' colors.
                    val color =
                        (composer.j(ThemeLocals.colors) as ComposeHelperColor).accentColor()
                    g1.w2_2.a(
                        h0.f_2.C(
                            x1.q_2.d,
                            0.0f,
                            8f,
                            0.0f,
                            0.0f,
                            13,
                        ),
                        color,
                        0.0f,
                        0L,
                        0,
                        0.0f,
                        composer,
                        6,
                        60,
                    )
                    composer.p(true)
                }
                Unit
            }

            8 -> {
                val media = p1 as ToastHandle
                val composer = p2 as j1.s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed =
                        changed or
                        if (if ((changed and 8) == 0) composer.f(media) else composer.h(media)) {
                            4
                        } else {
                            2
                        }
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    BaseDecoder.MediaRow(media, null, composer, changed and 0xe, 2)
                }
                Unit
            }

            9 -> {
                val media = p1 as ToastHandle
                val composer = p2 as j1.s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed =
                        changed or
                        if (if ((changed and 8) == 0) composer.f(media) else composer.h(media)) {
                            4
                        } else {
                            2
                        }
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    BaseDecoder.MediaRow(media, null, composer, changed and 0xe, 2)
                }
                Unit
            }

            10 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Same heading shape as variant 4, but with R.string.media_search_popular and
                    // accentColor in place of headerTextColor.
                    val stringResource =
                        android.support.v4.media.session.b_2.C(
                            R.string.media_search_popular,
                            composer,
                        )
                    val textColor = (composer.j(ThemeLocals.colors) as ComposeHelperColor).accentColor()
                    val labelLarge = (composer.j(ThemeLocals.typography) as AppTypography).labelLarge
                    g1.f6_2.b(
                        stringResource,
                        h0.f_2.B(
                            x1.q_2.d,
                            16f,
                            24f,
                            16f,
                            8f,
                        ),
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelLarge,
                        composer,
                        0,
                        0,
                        131064,
                    )
                    ConnectionUtil.Divider(null, 0f, 0L, composer, 0, 7)
                }
                Unit
            }

            11 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    h0.f_2.e(composer, h0.c2_2.e(h0.c2_2.a, 40f))
                }
                Unit
            }

            else -> {
                val scope = p1 as j0.c_2
                val composer = p2 as j1.s_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    h0.f_2.e(composer, h0.c2_2.e(h0.c2_2.a, 40f))
                }
                Unit
            }
        }

    /**
     * One shared instance per variant. Item12 uses the final branch, which would also take any
     * other variant value.
     */
    companion object {
        val Item0 = SectionItemContent(0)
        val Item1 = SectionItemContent(1)
        val Item2 = SectionItemContent(2)
        val Item3 = SectionItemContent(3)
        val Item4 = SectionItemContent(4)
        val Item5 = SectionItemContent(5)
        val Item6 = SectionItemContent(6)
        val Item7 = SectionItemContent(7)
        val Item8 = SectionItemContent(8)
        val Item9 = SectionItemContent(9)
        val Item10 = SectionItemContent(10)
        val Item11 = SectionItemContent(11)
        val Item12 = SectionItemContent(12)
    }
}
