/*
 * Draws one row of a region list, with branch choosing the row type. Branch 0 shows a RegionTabRow
 * for the LocationInfo at index in a LocationRegionsState, using content as its click handler. Any
 * other branch falls through to a city row. That row reads the item at index as a CityRegion and
 * shows a full-width row with its name and a trailing button. Each part has its own stored
 * CityRegionItemCallback around content. A null item draws nothing.
 */
package app.region3

import animation.sheet.f6_2
import h0.c2_2
import h0.v1_2
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import content.model.CityRegion
import app.core2.RegionTabRow
import app.news.ui.CityRegionItemCallback
import app.news.ui.CityRegionItemSingletons

// 地域一覧の各行のビュー
class RegionItemContent(
    val source: Any,
    val content: i30.g_2,
    val branch: Int,
) : w30.m {
    override fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (branch) {
            0 -> {
                val it = p1 as j0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as j1.s_2
                val safe_bits = (p4 as Number).toInt()
                // If bits 0x30 of safe_bits are clear, 0x20 or 0x10 is added depending on
                // composer.d(index). For safe_bits = 0 and d true, dirty = 0x20, and 0x20 and 0x91
                // = 0, so the row is drawn. For safe_bits = 0x90, dirty stays 0x90 and the row is
                // skipped when composer.C() is true.
                val dirty = if (safe_bits and 0x30 == 0) safe_bits or (if (composer.d(index)) 0x20 else 0x10) else safe_bits
                if (dirty and 0x91 == 0x90 && composer.C()) {
                    composer.T()
                } else {
                    RegionTabRow(
                        (source as LocationRegionsState).items[index] as LocationInfo,
                        content as Function1<*, *>,
                        null,
                        composer,
                        0
                    )
                }
                return Unit
            }
        }

        val it = p1 as j0.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as j1.s_2
        val safe_bits = (p4 as Number).toInt()
        val onRegionSelected = content as Function2<*, *, *>
        val dirty = if (safe_bits and 0x30 == 0) safe_bits or (if (composer.d(index)) 0x20 else 0x10) else safe_bits
        if (dirty and 0x91 == 0x90 && composer.C()) {
            composer.T()
            return Unit
        }
        // Only the city branch checks for a missing item; a null result returns Unit without
        // emitting anything.
        val _it = (source as s8.b_2).b(index) as CityRegion?
        if (_it != null) {
            val verticalAlignment = x1.c_2.V
            val horizontalArrangement = h0.l.g
            val fillMaxWidth = c2_2.a
            val colorsLocal = LocalAppColors
            val rowModifier = b0.n_2.g(fillMaxWidth, (composer.j(colorsLocal) as AppColors).background, e2.a0_2.b)
            composer_remember_row_click@ run {}
            composer.Z(-1724183537)
            // The row callback is rebuilt only when onRegionSelected or the city changes, or when
            // the stored value equals j1.n_2.a.
            val changed = composer.f(onRegionSelected) or composer.f(_it)
            var rowClick = composer.N()
            val empty = j1.n_2.a
            if (changed || rowClick === empty) {
                // Tag 0 marks the whole-row tap; the button further down uses the same handler and
                // city with tag 1.
                rowClick = CityRegionItemCallback(onRegionSelected, _it, 0)
                composer.k0(rowClick)
            }
            val onRowClick = rowClick as Function0<*>
            composer.p(false)
            val clickableModifier = b0.n_2.l(rowModifier, false, null, onRowClick, 15)
            // 行レイアウトのノードを生成して設定する
            val measurePolicy = v1_2.a(horizontalArrangement, verticalAlignment, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = x1.a_2.c(composer, clickableModifier)
            val constructor = x2.g_2.b
            composer.d0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.n0()
            }
            j1.j_2.F(composer, measurePolicy, x2.g_2.g)
            j1.j_2.F(composer, localMap, x2.g_2.f)
            j1.j_2.x(composer, compositeKeyHash, x2.g_2.j)
            j1.j_2.B(composer, x2.g_2.k)
            j1.j_2.F(composer, materialized, x2.g_2.d)
            val regionName = _it.name
            val textColor = (composer.j(colorsLocal) as AppColors).textPrimary
            val textStyle = (composer.j(LocalAppTypography) as AppTypography).body
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            // 16 is applied to both the start and end of the name, with 0 above and below.
            val horizontalPadding = 16f
            f6_2.b(
                regionName,
                h0.f_2.C(h0.g1_2(1.0f, true), horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10),
                textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                composer, 0, 0, 131064
            )
            composer.Z(-1696874418)
            val buttonChanged = composer.f(onRegionSelected) or composer.f(_it)
            var buttonClick = composer.N()
            if (buttonChanged || buttonClick === empty) {
                buttonClick = CityRegionItemCallback(onRegionSelected, _it, 1)
                composer.k0(buttonClick)
            }
            val onButtonClick = buttonClick as Function0<*>
            composer.p(false)
            // The button is emitted after the name text, so it follows the name in the row.
            g1.f_2.d(onButtonClick, null, false, null, null, CityRegionItemSingletons.buttonContent, composer, 1572864, 62)
            composer.p(true)
            b80.g_2.d(null, 0.0f, 0L, composer, 0, 0x7)
        }
        return Unit
    }
}
