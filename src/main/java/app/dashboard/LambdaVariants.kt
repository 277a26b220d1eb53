/*
 * Runs one of several UI-building bodies each time it is invoked with an item, a composer and
 * change flags, picked by the variant number given at construction. apply casts the second
 * argument to UiComposer and the third to a flag integer. It lets the composer skip the group when
 * the flags report no change, and otherwise emits that variant's content. The companion holds one
 * shared instance for each variant from 0 to 5, and variant 4 ignores its arguments.
 */
package app.dashboard

import animation.sheet.LoadingIndicators
import app.ads.AdDisplayId
import app.entries.EntryViews
import app.feed.FeedEntry
import app.foundation.Backgrounds
import app.graphics.Colors
import app.graphics.Shapes
import app.layout.BoxPolicies
import app.layout.FillModifiers
import app.layout.Paddings
import app.node.NodeOps
import app.state.UiComposer
import app.state.Updaters
import app.theme.ThemeColors
import app.theme.ThemeHost
import app.ui.Alignments
import app.ui.ModifierMaterializer
import app.ui.ModifierRoot
import app.widgets.ConnectionUtil

class LambdaVariants(val variant: Int) : Function3<Any, Any?, Any?, Any> {

    override fun apply(a: Any, b: Any?, c: Any?): Any {
        when (variant) {
            0 -> {
                val composer = b as UiComposer
                // Of bits 0x11, only 0x10 may be set for a skip. Flags 16 give 16, so the group is
                // skipped if the composer allows it, while flags 17 give 17 and the padded item is
                // drawn.
                val changed = (c as Number).toInt()
                // Nothing changed since the last pass: skip this group.
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipGroup()
                } else {
                    ConnectionUtil.paddedItem(Paddings.padding(ModifierRoot.INSTANCE, 20f, 12f, 40f, 12f), composer, 6)
                }
            }
            1 -> {
                val composer = b as UiComposer
                val changed = (c as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipGroup()
                } else {
                    AdDisplayId.render(null, composer, 0)
                    ConnectionUtil.divider(null, 0.0f, 0L, composer, 0, 7)
                }
            }
            2 -> {
                val composer = b as UiComposer
                val changed = (c as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipGroup()
                } else {
                    val alignment = Alignments.BOX_ALIGNMENT
                    val modifier = Backgrounds.background(FillModifiers.FILL, Colors.BACKGROUND, Shapes.RECTANGLE)
                    val policy = BoxPolicies.forAlignment(alignment, false)
                    // The compound key hash, the local values and the materialized modifier are
                    // gathered first, then written into the node by the updaters once it is
                    // created or reused.
                    val hash = composer.compoundKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeOps.FACTORY
                    // Emit the box node, reusing an existing one unless inserting.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(composer, policy, NodeOps.SET_POLICY)
                    Updaters.update(composer, locals, NodeOps.SET_LOCALS)
                    Updaters.updateHash(composer, hash, NodeOps.SET_HASH)
                    Updaters.runUpdate(composer, NodeOps.CHECK_NODE)
                    Updaters.update(composer, materialized, NodeOps.SET_MODIFIER)
                    // The progress color comes from the theme value at localSlotFour, and a value
                    // of any other type there fails the cast.
                    val color = (composer.consume(ThemeHost.localSlotFour) as ThemeColors).progressColor()
                    LoadingIndicators.show(
                        Paddings.paddingWithDefaults(ModifierRoot.INSTANCE, 0.0f, 8f, 0.0f, 0.0f, 13),
                        color, 0.0f, 0L, 0, 0.0f, composer, 6, 60,
                    )
                    composer.finishNode(true)
                }
            }
            3 -> {
                val entry = a as FeedEntry
                val composer = b as UiComposer
                var changed = (c as Number).toInt()
                // When bits 6 carry no answer yet, the entry itself is compared: bit 8 picks
                // changedInstance over changed, and the result adds 4 if the entry changed or 2 if
                // it did not. For example, flags 16 with an unchanged entry become 18, which masks
                // with 0x13 to 18 and allows a skip.
                if ((changed and 6) == 0) {
                    val entryChanged = if ((changed and 8) == 0) composer.changed(entry) else composer.changedInstance(entry)
                    changed = changed or (if (entryChanged) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.canSkip()) {
                    composer.skipGroup()
                } else {
                    // Only bits 0xe, which hold the entry's change state and the comparison
                    // choice, are passed on to the entry view.
                    EntryViews.showEntry(entry, null, composer, changed and 0xe, 2)
                }
            }
            4 -> {
                // Tab row content: nothing to draw.
            }
            else -> {
                // Variant 5, like any other unlisted number, draws nothing and only honours a skip
                // request.
                val composer = b as UiComposer
                val changed = (c as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipGroup()
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val ITEM_PADDED = LambdaVariants(0)
        @JvmField
        val ITEM_DIVIDER = LambdaVariants(1)
        @JvmField
        val ITEM_BOX_LAYOUT = LambdaVariants(2)
        @JvmField
        val ITEM_ROW = LambdaVariants(3)
        @JvmField
        val TAB_ROW_PREVIEW: LambdaVariants = LambdaVariants(4)
        @JvmField
        val BADGED_BOX: LambdaVariants = LambdaVariants(5)
    }
}
