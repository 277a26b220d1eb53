/*
 * Renders a lazy-list item as either a thin horizontal divider or a 40-unit vertical spacer,
 * chosen by kind; the two shared instances cover both kinds.
 */
package tabs

import divider.HorizontalDivider
import layout.ComposeHelper
import layout.SizeModifiers
import render.adapters.LazyLayoutSlots
import modifier.EmptyModifier
import app.state.Composer

/**
 * リストの item として表示するコンポーザブル（divider / spacer）
 */
class ListItemDecor(@JvmField val kind: Int) :
    Function3<LazyLayoutSlots, Composer, Int, Unit> {
    companion object {
        @JvmField val divider = ListItemDecor(0)
        @JvmField val spacer = ListItemDecor(1)
    }
    override fun apply(item: LazyLayoutSlots, composer: Composer, changed: Int) {
        // Any kind other than 0 renders the spacer.
        when (kind) {
            0 -> {
                // The item is skipped only when bit 0x1 of changed is clear, bit 0x10 is set and
                // the composer allows skipping. For example, changed 0x10 can skip, but 0x11
                // always draws.
                if ((changed and 0x11) == 0x10 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    HorizontalDivider(null, 0.5f, 0L, composer, 48, 5)
                }
            }
            else -> {
                if ((changed and 0x11) == 0x10 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeHelper.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, 40f))
                }
            }
        }
    }
}
