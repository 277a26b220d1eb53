/*
 * Feeds a lazy pager layout from PagerContent: the item count, keys, index lookup and the content
 * of each item. A key comes from slotCache when the index falls inside its window starting at
 * startIndex, and from content otherwise. Index lookup uses slotCache only. Each item is composed
 * in a restart group through pinnableItem, with a callback registered for recomposition. Equality
 * and hashing depend only on content.
 */
package app.player.state

import foundation.RecomposeCallback
import itemcontent.PagerItemLambda
import lambda.ComposeLambdaFactory
import app.coroutine.TaggedHolder
import lazylayout.LazyItemProvider
import lazylayout.PagerContent
import app.state.Composer

class PagerItemProvider(
    private val pagerState: AuthStateStore,
    private val content: PagerContent,
    private val slotCache: TaggedHolder
) : LazyItemProvider {
    override fun itemCount(): Int = content.intervals().size

    // キャッシュにキーがなければコンテンツから取得する
    override fun key(
        ownerStateFlow: Int
    ): Any = slotCache.keys.getOrNull(ownerStateFlow - slotCache.startIndex) ?: content.key(ownerStateFlow)

    override fun item(index: Int, any: Any?, s: Composer, i1: Int) {
        s.startRestartGroup(-1201380429)
        val dirty = (if (s.changed(index)) 4 else 2) or i1 or
            (if (s.changedInstance(any)) 32 else 16) or
            (if (s.changedReference(this)) 256 else 128)
        // With nothing changed and i1 = 0, dirty is 2|16|128 = 146, so the second argument is
        // false. An index change gives 148, which masks to 144 and forces execution.
        if (s.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            PagerContent.pinnableItem(
                any,
                index,
                pagerState.pinnedPages,
                ComposeLambdaFactory.rememberLambda(1142237095, PagerItemLambda(this, index, 2), s),
                s,
                (dirty shr 3 and 0xe) or 0xc00 or (dirty shl 3 and 0x70)
            )
        } else {
            s.skipToGroupEnd()
        }
        s.endRestartGroup()?.updateScope = RecomposeCallback(this, index, any, i1, 6)
    }

    override fun index(key: Any): Int = slotCache.indexOf(key)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerItemProvider) return false
        return content == other.content
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }
}
