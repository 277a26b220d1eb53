/*
 * Exposes an interval-based content list to a lazy layout as counted, keyed, typed and composable
 * items. Keys come from the pinnedItems window before falling back to content. item hosts each row
 * in a pinnable wrapper inside a restartable group. Equality rests on content alone.
 */
package render.adapters

import animation.sheet.ItemLambda
import app.coroutine.TaggedHolder
import app.state.Composer
import composition.ComposeLambdaFactory
import lazylayout.LazyItemHost
import lazylayout.LazyItemProvider
import app.background.tasks.RestartItemLambda

class LazyItemProviderImpl(
    val scope: ContentPadding,
    val content: IntervalContent,
    val slotTable: LazyLayoutSlots,
    val pinnedItems: TaggedHolder
) : LazyItemProvider {
    override fun getItemCount(): Int = content.intervals().size

    override fun getKey(index: Int): Any {
        // Keys inside the cached window come from pinnedItems; otherwise ask the content
        val keys = pinnedItems.keys as Array<*>
        // For example, with keysStartIndex 10, index 12 reads keys[2], while index 9 gives offset
        // -1 and uses content.keyAt, as does a null entry.
        val offset = index - pinnedItems.keysStartIndex
        val key = if (offset >= 0 && offset < keys.size) keys[offset] else null
        return key
            ?: content.keyAt(index)
    }

    override fun getContentType(index: Int): Any? {
        val interval = content.intervalList.intervalAt(index)
        // Interval-local index: an interval starting at 5 maps index 7 to 2.
        val localIndex = index - interval.startIndex
        return interval.value.type.invoke(localIndex)
    }

    override fun item(index: Int, key: Any, composer: Composer, changed: Int) {
        composer.startRestartGroup(-462424778)
        // changed-flags: 2 bits for index, key and this, shifted by 0, 3 and 6
        val dirty = (if (composer.changed(index)) 4 else 2) or changed or
            (if (composer.changed(key)) 32 else 16) or
            (if (composer.changedInstance(this)) 256 else 128)
        // With changed 0 and index, key and this unchanged, dirty is 146, dirty and 0x93 is 146,
        // and the second argument is false.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // The flags move key's bits to the first slot and index's bits to the second, matching
            // the argument order.
            LazyItemHost.pinnableItem(
                key,
                index,
                scope.pinnedItemList,
                ComposeLambdaFactory.composableLambda(-824725566, ItemLambda(this, index, 1), composer),
                composer,
                (dirty shr 3 and 0xe) or 0xc00 or (dirty shl 3 and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val updateScope = composer.endRestartGroup()
        if (updateScope != null) {
            // Lets the group rerun item with the same index, key and changed.
            updateScope.block = RestartItemLambda(this, index, key, changed, 2)
        }
    }

    override fun getIndex(key: Any): Int {
        return pinnedItems.indexOfKey(key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProviderImpl) return false
        // Scope, slotTable and pinnedItems are ignored, so providers with equal content are equal
        // and share a hash code.
        return content == other.content
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }
}
