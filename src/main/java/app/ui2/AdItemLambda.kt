/*
 * Draws one lazy list item from a BannerState by handing its notice title, detail and content
 * callback to b_2.a together with the composer, unless the group may be skipped.
 */
package app.ui2

import android.support.v4.media.session.b_2
import app.ranking.BannerState
import render.adapters.LazyItemScope
import app.state.Composer
import kotlin.Unit

// Lazy list item content; both variants show the notice banner unless the composer may skip it.
class AdItemLambda(@JvmField val item: BannerState, @JvmField val content: Function0<Unit>, @JvmField val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun apply(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer is skipping.
                // For example, changed 0x10 may skip, while 0x11 or 0 always draws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = this.item
                    b_2.a(0, composer, item.notice.title, item.detail, content, null)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = this.item
                    b_2.a(0, composer, item.notice.title, item.detail, content, null)
                }
            }
        }
        return Unit
    }
}
