/*
 * Renders one of several composable bodies, chosen by variant, using the same composer and changed
 * bits. Variants 0, 1 and 2 emit a layout node with a box measure policy and compose content
 * inside it. Variant 6 composes content under the theme's label style, and any other variant calls
 * content directly. Every branch first checks the low bits of changed and may skip the group.
 */
package animation.sheet

import apptheme.ThemeLocals
import apptheme.ThemeStyles
import content.ContentCalls
import helpers.KeyHashHelper
import lambdas.ComposableBlock
import layout.BoxLayouts
import layout.LayoutExtras
import layout.LayoutModifiers
import node.NodeSetters
import runtime.ComposeOps
import runtime.ComposeSession
import ui.Alignments
import ui.Materializer
import ui.ModifierRoot

/**
 * Implements Function2 so an instance can be stored and later invoked with a composer and changed
 * bits; variant picks the branch and content is the child it composes.
 */
class ContentLambda2(
    val content: ComposableBlock,
    val variant: Int,
) : Function2<ComposeSession, Int, Unit> {

    override fun invoke(composer: ComposeSession, changed: Int) {
        when (variant) {
            0 -> {
                // shouldRun receives bit 0 of changed and whether the low two bits differ from 2;
                // for changed = 2 the second argument is false, and a false result skips the
                // existing group instead of rebuilding it.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Only variant 0 decorates the root modifier and pads it through
                    // padWithDefaults; variants 1 and 2 materialize ModifierRoot.instance
                    // unchanged.
                    val modifier = LayoutModifiers.padWithDefaults(
                        LayoutExtras.decorate(ModifierRoot.instance), 0, 0.0f, 0, 0.0f, 10
                    )
                    val policy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false)
                    val keyHash = composer.groupKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // Emits a layout node wrapping the content
                    composer.startNode()
                    // A node is created from the factory only while the composer is inserting new
                    // content; otherwise the node already in place is reused.
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeOps.setValue(composer, policy, NodeSetters.setPolicy)
                    ComposeOps.setValue(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the stored slot no longer
                    // matches, so an unchanged hash costs no setter call.
                    if (composer.isInserting || composer.nextSlot() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.setValue(composer, materialized, NodeSetters.setModifier)
                    ContentCalls.invokeNode(0, content, composer, true)
                } else {
                    composer.skipGroup()
                }
            }

            1, 2 -> {
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val policy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false)
                    val keyHash = composer.groupKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(composer, ModifierRoot.instance)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeOps.setValue(composer, policy, NodeSetters.setPolicy)
                    ComposeOps.setValue(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.isInserting || composer.nextSlot() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.setValue(composer, materialized, NodeSetters.setModifier)
                    ContentCalls.invokeNode(0, content, composer, true)
                } else {
                    composer.skipGroup()
                }
            }

            6 -> {
                // Unlike the node branches, this skips only when the low bits equal 2 and the
                // composer also reports that it is skipping.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextStyleProvider.provide(
                        (composer.readLocal(ThemeLocals.styles) as ThemeStyles).labelStyle,
                        content,
                        composer,
                        0,
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // Variants 3, 4, 5 and any other value not handled above land here, and
                    // content is invoked with a changed value of 0.
                    content.invoke(composer, 0)
                }
            }
        }
    }
}
