/*
 * Draws one sub tab label from subtabItem. When its genre equals "genre_sports", it emits a
 * full-width box that holds only the name text. Otherwise it emits a padded, full-width row with
 * an image of size 20 loaded from iconUrl, followed by the name. Both branches draw the text with
 * textColor and textStyle. When the changed bits equal 2 and composer.C() is true, the body is
 * skipped through composer.T().
 */
package app.coroutines

import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import animation.sheet.f6_2
import h0.c2_2

/** Sub tab label: text only for the sports genre, otherwise an icon followed by the text. */
class SportsSubtabContent(
    @JvmField val subtabItem: SportsSubTabListData.SportsSubtabItem,
    @JvmField val textColor: Long,
    @JvmField val textStyle: i3.o0_2,
    @JvmField val iconUrl: String,
) : Function2<j1.s_2, Int, Unit> {
    override fun invoke(composer: j1.s_2, changed: Int) {
        val alignment = x1.c_2.w
        // Both conditions must hold to skip; any other bit pattern redraws the label.
        if ((changed and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val value = subtabItem
            // An exact string comparison, so any other genre value takes the icon branch.
            val isSportsGenre = value.genre == "genre_sports"
            val companion = x1.q_2.d
            if (isSportsGenre) {
                // Each branch opens with its own fixed key passed to Z, and each ends with a
                // matching p(false).
                composer.Z(-1808993976)
                val fillWidth = c2_2.c(companion, 1.0f)
                val measurePolicy = h0.r_2.d(alignment, false)
                val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = x1.a_2.c(composer, fillWidth)
                val factory = x2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.n0()
                }
                j1.j_2.F(composer, measurePolicy, x2.g_2.g)
                j1.j_2.F(composer, localMap, x2.g_2.f)
                j1.j_2.x(composer, compositeKeyHash, x2.g_2.j)
                j1.j_2.B(composer, x2.g_2.k)
                j1.j_2.F(composer, materialized, x2.g_2.d)
                // The name is drawn with a modifier built from 0f and 10f, and the text takes the
                // box's alignment.
                f6_2.b(
                    value.name, h0.f_2.A(companion, 0.0f, 10f, 1), textColor, 0L, null, 0L, null, null, 0L, 0,
                    false, 1, 0, null, textStyle, composer, 48, 27648, 106488
                )
                // p(true) ends the box node begun at d0(), then p(false) ends the group opened by
                // Z.
                composer.p(true)
                composer.p(false)
            } else {
                composer.Z(-1808462481)
                val fillWidth = c2_2.c(companion, 1.0f)
                val padding = 6f
                val spacing = 4f
                // Padding is passed three times and spacing once to B.
                val padded = h0.f_2.B(fillWidth, padding, padding, padding, spacing)
                val verticalAlignment = x1.c_2.Y
                val arrangement = h0.l.a
                val horizontalAlignment = x1.c_2.V
                val rowMeasurePolicy = h0.v_2.a(
                    h0.j_2(spacing, false, h0.c_2(horizontalAlignment, 0)), verticalAlignment, composer, 54
                )
                val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = x1.a_2.c(composer, padded)
                val factory = x2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.n0()
                }
                j1.j_2.F(composer, rowMeasurePolicy, x2.g_2.g)
                j1.j_2.F(composer, localMap, x2.g_2.f)
                j1.j_2.x(composer, compositeKeyHash, x2.g_2.j)
                j1.j_2.B(composer, x2.g_2.k)
                j1.j_2.F(composer, materialized, x2.g_2.d)
                val description = value.name
                val iconModifier = c2_2.n(companion, 20f)
                // The two a0 calls are closed by the two p(false) calls after the image.
                composer.a0(1451072229)
                val requestOptions = pa.k_2.b
                val imageLoader = pa.k_2.c(pa.s_2.a, composer)
                composer.a0(2032051394)
                // The image is requested from iconUrl and uses value.name as its description.
                pa.k_2.a(
                    pa.l(iconUrl, requestOptions, imageLoader), description, iconModifier, pa.i_2.e0, alignment,
                    v2.h_2.b, composer, 1573248, 0
                )
                composer.p(false)
                composer.p(false)
                val label = value.name
                val textAlign = t3.k_2(3)
                f6_2.b(
                    label, null, textColor, 0L, null, 0L, null, textAlign, 0L, 0, false, 1, 0, null, textStyle,
                    composer, 0, 27648, 105466
                )
                // Closes the row node, then the group opened by Z.
                composer.p(true)
                composer.p(false)
            }
        }
    }
}
