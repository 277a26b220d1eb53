/*
 * Item content that skips its group while the composer is skipping and the change mask allows it,
 * and otherwise places a wrapped Modifier2.
 */
package app.license.ui

import layout.ComposeHelper
import render.adapters.LazyLayoutSlots
import modifier.Modifier2
import app.state.Composer

object ItemComposable : Function3<LazyLayoutSlots, Composer, Int, Unit> {
    override fun invoke(itemData: LazyLayoutSlots, composer: Composer, changed: Int) {
        // 変更がなくスキップ可能な場合は描画を省略する
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeHelper.place(composer, ComposeHelper.wrap(Modifier2))
        }
    }
}
