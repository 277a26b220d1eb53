/*
 * Draws the pieces of a lazy region list, choosing the body by the value of kind. The companion
 * holds one shared instance per piece. Kinds 0 and 4 draw a padded, themed text label followed by
 * a horizontal divider. Kinds 3, 6 and 8 take a RegionItem and draw it with RegionRows.RegionRow.
 * Kinds 1, 2, 5, 7 and any other value draw a full-width spacer 40 high. In every branch p2 must
 * be a Composer and p3 a Number. Header and spacer kinds cast p1 to LazyItemScope, while row kinds
 * cast it to RegionItem.
 */
package app.region3

import android.support.v4.media.session.ComposeViewHelpers
import app.divider.Dividers
import app.layout.Layouts
import app.layout.SizeModifiers
import app.lazy.LazyItemScope
import app.material.Texts
import app.region.model.RegionItem
import app.region.ui.RegionRows
import app.state.Composer
import app.theme.AppTypography
import app.theme.ThemeColors
import app.theme.ThemeHost
import app.ui.Modifiers
import com.ixvano.android.dmenunews.R

/**
 * 地域一覧のリスト項目を描画する処理を種別ごとにまとめたクラス。
 */
class RegionComposables(
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun apply(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when bits 0x11 of changed equal 16 and the composer is
                // skipping. For example, changed 16 with skipping true skips, but changed 17
                // draws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = ComposeViewHelpers.stringResource(R.string.region_list_label, composer)
                    val color = (composer.consume(ThemeHost.LocalColors) as ThemeColors).sectionLabelColor()
                    val textStyle = (composer.consume(ThemeHost.LocalTypography) as AppTypography).labelStyle
                    // The same value is used for left and right padding. The label also gets 32 on
                    // top and 12 below, which separates it from the divider drawn next.
                    val horizontal = 16f
                    Texts.Text(
                        label, Layouts.padding(Modifiers.root, horizontal, 32f, horizontal, 12f), color, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064
                    )
                    Dividers.HorizontalDivider(null, 0f, 0L, composer, 0, 7)
                }
            }
            1 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Layouts.Spacer(composer, SizeModifiers.height(SizeModifiers.fillMaxWidth, 40f))
                }
            }
            2 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Layouts.Spacer(composer, SizeModifiers.height(SizeModifiers.fillMaxWidth, 40f))
                }
            }
            3 -> {
                val region = p1 as RegionItem
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 6 are both clear, nothing is known yet about whether region changed,
                // so it is checked here. If bit 8 is clear, composer.changed(region) is used; if
                // set, composer.changedInstance(region) is used. A change sets bit 4 and no change
                // sets bit 2. For example, changed 16 with region unchanged becomes 18, and 18 and
                // 0x13 is 18, so a skipping composer skips the row. Changed 0 with region changed
                // becomes 4 and draws.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.changed(region) else composer.changedInstance(region)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only bits 0xe, which hold the region's change state, are passed on to
                    // RegionRow, together with null for its second argument.
                    RegionRows.RegionRow(region, null, composer, changed and 0xe, 2)
                }
            }
            4 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The location label uses noteTextColor instead of the section label color,
                    // with 24 above and 8 below.
                    val label = ComposeViewHelpers.stringResource(R.string.region_close_location, composer)
                    val color = (composer.consume(ThemeHost.LocalColors) as ThemeColors).noteTextColor()
                    val textStyle = (composer.consume(ThemeHost.LocalTypography) as AppTypography).labelStyle
                    val horizontal = 16f
                    Texts.Text(
                        label, Layouts.padding(Modifiers.root, horizontal, 24f, horizontal, 8f), color, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064
                    )
                    Dividers.HorizontalDivider(null, 0f, 0L, composer, 0, 7)
                }
            }
            5 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Layouts.Spacer(composer, SizeModifiers.height(SizeModifiers.fillMaxWidth, 40f))
                }
            }
            6 -> {
                val region = p1 as RegionItem
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.changed(region) else composer.changedInstance(region)) 4 else 2
                }
                // The check works the same as in kind 3, so a row redraws only when its RegionItem
                // is found changed or the composer is not skipping.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RegionRows.RegionRow(region, null, composer, changed and 0xe, 2)
                }
            }
            7 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Layouts.Spacer(composer, SizeModifiers.height(SizeModifiers.fillMaxWidth, 40f))
                }
            }
            8 -> {
                val region = p1 as RegionItem
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.changed(region) else composer.changedInstance(region)) 4 else 2
                }
                // Rows for other regions follow the same rule: bits 0x13 equal to 18 mean the item
                // is unchanged and the caller allows skipping.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RegionRows.RegionRow(region, null, composer, changed and 0xe, 2)
                }
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Kind 9, the other-region bottom spacer, reaches this branch, as does any kind
                // above 8.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Layouts.Spacer(composer, SizeModifiers.height(SizeModifiers.fillMaxWidth, 40f))
                }
            }
        }
        return Unit
    }

    /**
     * Each instance holds only its kind, so one shared object per list piece can be passed to
     * every lazy list call without being rebuilt.
     */
    companion object {
        val REGION_LIST_LABEL = RegionComposables(0)
        val REGION_LIST_SPACER = RegionComposables(1)
        val REGION_LIST_BOTTOM_SPACER = RegionComposables(2)
        val REGION_ROW = RegionComposables(3)
        val CLOSE_LOCATION_LABEL = RegionComposables(4)
        val CLOSE_LOCATION_SPACER = RegionComposables(5)
        val CLOSE_LOCATION_ROW = RegionComposables(6)
        val CLOSE_LOCATION_BOTTOM_SPACER = RegionComposables(7)
        val OTHER_REGION_ROW = RegionComposables(8)
        val OTHER_REGION_BOTTOM_SPACER = RegionComposables(9)
    }
}
