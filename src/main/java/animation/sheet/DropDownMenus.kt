/*
 * Builds an animated dropdown menu surface and a clickable menu row as restartable composable
 * functions. DropDownMenu drives a transition from expanded and animates scale between 0.8 and 1.0
 * and alpha between 0 and 1. It caches a ScaleLayerBlock that applies these values as a graphics
 * layer, then hands the layer and the menu content to Surfaces.render. ToolbarRow emits a
 * clickable, size-constrained, padded row node and composes content under the typography's item
 * style. Both build dirty bits per argument, may skip when nothing changed, and give any scope
 * from endRestartGroup a restart block.
 */
package animation.sheet

import blocks.ContentBlock
import blocks.ItemBlock
import effects.ScaleLayerBlock
import foundation.Clickables
import foundation.ScrollHolder
import graphics.GraphicsModifiers
import graphics.ShapeSpec
import helpers.KeyHashHelper
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.LayoutModifiers
import layout.PaddingSpec
import layout.RowLayouts
import layout.Sizing
import node.NodeSetters
import platform.PlatformLocals
import restarts.MenuItemRestart
import runtime.ComposeOps
import runtime.ComposeSession
import app.state.MutableValue
import runtime.Slots
import tokens.MotionTokens
import transition.Converters
import transition.TransitionState
import transition.Transitions
import ui.Alignments
import ui.Materializer
import ui.ModifierRoot
import ui.UiModifier

object DropDownMenus {
    /**
     * IconSize and DefaultIconSize share the value 48; DefaultIconSize, MenuWidth and
     * MenuMaxHeight feed Sizing.constrain in ToolbarRow.
     */
    val IconSize: Float = 48f
    val DefaultIconSize = IconSize
    val SmallPadding = 12f
    val TinyPadding = 8f
    val MenuWidth = 112f
    val MenuMaxHeight = 280f

    /**
     * Expects expanded to hold Boolean states, because the transition's current and target states
     * are cast to Boolean when scale and alpha are computed.
     */
    fun DropDownMenu(
        modifier: UiModifier,
        expanded: TransitionState,
        contentColor: MutableValue,
        menuModifier: ScrollHolder,
        shape: ShapeSpec,
        containerColor: Long,
        pressedScale: Float,
        shadowElevation: Float,
        content: ComposableBlock,
        composer: ComposeSession,
        changed: Int,
    ) {
        // Each argument owns two bits of dirty, OR-ed onto the caller's changed: for example,
        // modifier adds 4 when the composer reports a change and 2 when it does not.
        composer.startRestartGroup(848986741)
        // Bit flags recording which arguments changed since the last composition
        val dirty = changed or
            (if (composer.changed(modifier)) 4 else 2) or
            (if (composer.changed(expanded)) 32 else 16) or
            (if (composer.changed(menuModifier)) 2048 else 1024) or
            (if (composer.changed(shape)) 16384 else 8192) or
            (if (composer.changedLong(containerColor)) 131072 else 65536) or
            (if (composer.changedFloat(pressedScale)) 1048576 else 524288) or
            (if (composer.changedFloat(shadowElevation)) 8388608 else 4194304) or
            (if (composer.changed(null)) 67108864 else 33554432) or
            (if (composer.changedInstance(content)) 536870912 else 268435456)
        // The mask samples bit 0 and each argument's lower bit (2, 16, 128 … 268435456), and the
        // constant is the mask minus bit 0. The comparison is false only when bit 0 is clear and
        // every sampled bit is set.
        if (composer.shouldRun(dirty and 1, (dirty and 0x12492493) != 306783378)) {
            // Shifts expanded's bits into the transition's slot: changed gives 32 shr 3 = 4 and
            // unchanged gives 16 shr 3 = 2, each OR 0x30.
            val transition = Transitions.update(expanded, "DropDownMenu", composer, ((dirty shr 3) and 0xe) or 0x30)
            val targetState = transition.targetState
            val spatialSpec = MaterialFunctions.motionSpec(MotionTokens.FastSpatial, composer)
            val effectsSpec = MaterialFunctions.motionSpec(MotionTokens.FastEffects, composer)
            val converter = Converters.floatConverter

            // Scale starts from 0.8 or 1.0 according to the current state and ends at 0.8 or 1.0
            // according to the target state, with the FastSpatial spec.
            val initiallyExpanded = transition.currentState() as Boolean
            composer.startGroup(143964305)
            val initialScale = if (initiallyExpanded) 1.0f else 0.8f
            composer.endGroup(false)
            val targetExpanded = targetState.value as Boolean
            composer.startGroup(143964305)
            val targetScale = if (targetExpanded) 1.0f else 0.8f
            composer.endGroup(false)
            transition.segment()
            composer.startGroup(-745957716)
            composer.endGroup(false)
            val scale = Transitions.animate(transition, initialScale, targetScale, spatialSpec, converter, composer, 0)

            // Alpha follows the same pattern, 0 hidden and 1 shown, but uses the FastEffects spec.
            val initiallyVisible = transition.currentState() as Boolean
            composer.startGroup(892761509)
            val initialAlpha = if (initiallyVisible) 1.0f else 0.0f
            composer.endGroup(false)
            val targetVisible = targetState.value as Boolean
            composer.startGroup(892761509)
            val targetAlpha = if (!targetVisible) 0.0f else 1.0f
            composer.endGroup(false)
            transition.segment()
            composer.startGroup(2839488)
            composer.endGroup(false)
            val alpha = Transitions.animate(transition, initialAlpha, targetAlpha, effectsSpec, converter, composer, 0)

            val mode = composer.readLocal(PlatformLocals.mode) as Boolean
            // Kotlin's or on Booleans does not short-circuit, so every changed check runs on each
            // pass; (dirty and 0x70) == 32 holds when the composer reported expanded as changed.
            val invalid = composer.changedBoolean(mode) or composer.changed(scale) or
                ((dirty and 0x70) == 32) or composer.changed(alpha)
            var layerBlock = composer.nextSlot()
            // The layer block is rebuilt only when an input changed or the slot is still empty;
            // otherwise the block stored on an earlier pass is reused.
            if (invalid || layerBlock === Slots.EMPTY) {
                val block = ScaleLayerBlock(mode, expanded, contentColor, scale, alpha, 1)
                composer.storeSlot(block)
                layerBlock = block
            }
            @Suppress("UNCHECKED_CAST")
            val layerModifier = GraphicsModifiers.layer(ModifierRoot.instance, layerBlock as Function1<Any?, Unit>)
            // Modifier, menuModifier and content go into a ContentBlock under a fixed key and
            // become the surface's content argument.
            val surfaceContent = ComposableBlocks.create(-1463404422, ContentBlock(modifier, menuModifier, content, 4), composer)
            // The render flags move each three-bit slot to its argument's position. For example,
            // shape moves from bits 13-15 to 4-6 (8192 shr 9 = 16) and containerColor from 16-18
            // to 7-9. PressedScale, shadowElevation and the null slot move down by 6, from bits
            // 19-27 to 13-21.
            val shifted9 = dirty shr 9
            val shifted6 = dirty shr 6
            Surfaces.render(
                layerModifier, shape, containerColor, 0L, pressedScale, shadowElevation, null, surfaceContent, composer,
                (shifted9 and 0x380) or ((shifted9 and 0x70) or 0xc00000) or (0xe000 and shifted6) or
                    (0x70000 and shifted6) or (shifted6 and 0x380000),
                8,
            )
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestartGroup()
        // When a scope is returned, its block holds every argument and the caller's original
        // changed, not dirty.
        if (scope != null) {
            scope.updateBlock = MenuContentRestart(
                modifier, expanded, contentColor, menuModifier, shape, containerColor, pressedScale, shadowElevation,
                content, changed,
            )
        }
    }

    fun ToolbarRow(
        content: ComposableBlock,
        onClick: Function0<Unit>,
        modifier: UiModifier,
        enabled: Boolean,
        shape: ItemStyle,
        colors: PaddingSpec,
        composer: ComposeSession,
        changed: Int,
    ) {
        composer.startRestartGroup(-1325192924)
        var dirty: Int
        // Each slot is asked of the composer only when the caller left its bits at zero; for
        // example, changed = 4 makes (changed and 6) nonzero, so content's bits are taken as
        // given.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(content)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedBoolean(enabled)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(shape)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(colors)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
        }
        // As in DropDownMenu, the mask and constant differ only in bit 0; here they cover nine
        // argument slots, up to bit 25.
        if (composer.shouldRun(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            // Modifiers are chained in this order: clickable with the indication, then
            // defaultSize, then Sizing.constrain, then padding from colors.
            val clickModifier = Clickables.clickable(
                modifier, null, Indications.create(0.0f, 6, 0L, true), enabled, null, onClick, 24
            ).then(Sizing.defaultSize)
            val minHeight = DefaultIconSize
            val rowModifier = LayoutModifiers.padding(
                Sizing.constrain(clickModifier, MenuWidth, minHeight, MenuMaxHeight, 8), colors
            )
            val alignment = Alignments.rowAlignment
            val policy = RowLayouts.measurePolicy(Arrangements.DEFAULT, alignment, composer, 48)
            val keyHash = composer.groupKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = Materializer.materialize(composer, rowModifier)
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
            // Children are composed under the item style read from TypographyLocals, through an
            // ItemBlock that carries shape, content and enabled.
            TextStyleProvider.provide(
                (composer.readLocal(TypographyLocals.local) as TypeScale).itemStyle,
                ComposableBlocks.create(865999929, ItemBlock(shape, content, enabled, 2), composer),
                composer,
                48,
            )
            // Closes the node opened by startNode before the restart group ends.
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestartGroup()
        // As in DropDownMenu, the restart block holds the arguments and the caller's original
        // changed.
        if (scope != null) {
            scope.updateBlock = MenuItemRestart(content, onClick, modifier, enabled, shape, colors, changed)
        }
    }
}
