/*
 * Composable content lambda that fills its parent with a centered box and draws either a
 * fixed-size circular progress indicator or the LoadingState-driven spinner, depending on the
 * visible argument.
 */
package app.ui.progress

import functions.TriFunction
import layout.BoxLayout
import layout.SizeModifiers
import material.ProgressIndicators
import node.NodeSetters
import runtime.ComposerEngine
import runtime.RuntimeHelpers
import support.ComposeSupport
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

class LoadingContent(val color: Long, val state: LoadingState) : TriFunction {

    override fun invoke(visibleArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val visible = visibleArg as Boolean
        val composer = composerArg as ComposerEngine
        var changed = changedArg as Int
        // When the caller's flags say nothing about visible (both bits of 6 clear), the composer
        // compares it itself: 4 marks changed and 2 unchanged, e.g. changed 0 with a new value
        // gives 4.
        if (changed and 6 == 0) {
            changed = changed or if (composer.changed(visible)) 4 else 2
        }
        // The body runs unless shouldExecute allows a skip, in which case skipToGroupEnd keeps the
        // previous output.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val fillMaxSize = SizeModifiers.fillMaxSize
            val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            RuntimeHelpers.update(composer, localMap, NodeSetters.setLocalMap)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is written only on insertion or when the remembered value
            // differs, which avoids a redundant node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeSupport.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            RuntimeHelpers.update(composer, materialized, NodeSetters.setModifier)
            val radius = LoadingIndicators.radius
            val strokeWidth = LoadingIndicators.strokeWidth
            // Both indicators share a diameter of (7.5 + 2.5) * 2 = 20, taken from
            // LoadingIndicators' radius and stroke width.
            val diameter = (radius + strokeWidth) * 2
            val baseModifier = EmptyModifier.instance
            // The two branches use different replace-group keys, so the composer keeps their
            // contents apart when visible flips.
            if (visible) {
                composer.startReplaceGroup(-1916589279)
                ProgressIndicators.circular(SizeModifiers.size(baseModifier, diameter), color, strokeWidth, 0L, 0, composer, 390)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1916362142)
                val sized = SizeModifiers.size(baseModifier, diameter)
                LoadingIndicators.SpinnerIndicator(state, color, sized, composer, 384)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
