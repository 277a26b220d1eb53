/*
 * Draws a loading indicator made of a circular surface, whose shadow and elevation tint follow a
 * LoadingState, holding either a plain circular progress bar or a custom spinner. LoadingOverlay
 * builds the surface box, derives whether it is shown from VisibilityBlock, and hands
 * LoadingContent on with the visible flag. LoadingContent in turn calls SpinnerIndicator, which
 * remembers a Path and a DrawBlock built from the state, color and animated rotation. drawArrow
 * draws a small triangle at the circle's right edge, converting the arrow and stroke constants
 * with toPx at draw time.
 */
package app.ui.progress

import animation.AnimationSpecs
import animation.Easings
import animation.StateAnimations
import com.bumptech.glide.e_2
import composables.LambdaFactory
import drawing.DrawModifiers
import drawscope.DrawScopeApi
import foundation.DrawBlock
import foundation.FoundationDrawing
import geometry.Bounds
import graphics.ColorValue
import graphics.GraphicsUtils
import graphics.PathBuilder
import graphics.Paths
import lambdas.ModifierBlock
import layers.LayerBlock
import layout.BoxLayout
import layout.SizeModifiers
import material.ColorPalette
import material.ContentColorLocal
import material.ElevationOverlay
import material.ElevationOverlayLocal
import material.PaletteLocal
import node.NodeSetters
import runtime.ComposerEngine
import runtime.RememberMarker
import runtime.RuntimeHelpers
import runtime.StateValue
import semantics.SemanticsModifiers
import shapes.Shapes
import support.ComposeSupport
import transforms.Transform
import ui.Alignments
import ui.ModifierMaterializer
import ui.UiModifier
import units.DpCompare
import visibility.VisibilityBlock

object LoadingIndicators {

    /**
     * Square size given to the overlay surface before its shadow and circular background are
     * applied.
     */
    val size = 40f

    /**
     * Holds Shapes.circle; LoadingOverlay uses it as the shape for both the shadow and the
     * background.
     */
    val defaultColor = Shapes.circle

    val radius = 7.5f

    val strokeWidth = 2.5f

    val arrowWidth = 10f

    val arrowHeight = 5f

    val elevation = 6f

    /**
     * Tween with a duration of 300 that smooths changes of the spinner's rotation value.
     */
    val rotationSpec = AnimationSpecs.tween(300, 2, Easings.standard)

    fun SpinnerIndicator(
        state: LoadingState,
        color: Long,
        modifier: UiModifier,
        composer: ComposerEngine,
        changed: Int
    ) {
        composer.startRestartGroup(-486016981)
        // dirty keeps the caller's bits and adds 4 or 2 for state and 32 or 16 for color, marking
        // each as changed or unchanged.
        val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changed(color)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // The path is created once for this composition slot and reused on later
            // recompositions, because the remembered slot no longer holds the empty marker.
            var cachedPath = composer.rememberedValue()
            val empty = RememberMarker.empty
            if (cachedPath == empty) {
                val created = Paths.create()
                cachedPath = created
                created.setFillType(1)
                composer.updateRememberedValue(cachedPath)
            }
            val path = cachedPath as PathBuilder
            val stateChanged = composer.changed(state)
            var target = composer.rememberedValue()
            // The derived state over ProgressSource(state, 0) is rebuilt when state changes or on
            // first composition; otherwise the remembered one is reused.
            if (stateChanged || target == empty) {
                target = RuntimeHelpers.derivedState(ProgressSource(state, 0))
                composer.updateRememberedValue(target)
            }
            // The derived value is animated with rotationSpec, so the drawn rotation trails
            // changes instead of jumping.
            val rotation = StateAnimations.animateFloat(((target as StateValue).value as Number).toFloat(), rotationSpec, composer, 48)
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock == empty) {
                semanticsBlock = ModifierBlock(2)
                composer.updateRememberedValue(semanticsBlock)
            }
            val canvasModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock as Function1<Any?, Unit>)
            // The draw block is rebuilt when state, the animated rotation, the color bits (dirty
            // and 0x70 equal to 32) or the path change.
            val invalid = composer.changedInstance(state) or composer.changed(rotation) or
                ((dirty and 0x70) == 32) or composer.changedInstance(path)
            var drawBlock = composer.rememberedValue()
            if (invalid || drawBlock == empty) {
                val block = DrawBlock(1, color, state, rotation, path)
                composer.updateRememberedValue(block)
                drawBlock = block
            }
            FoundationDrawing.canvas(canvasModifier, drawBlock as Function1<Any?, Unit>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Storing a restart lambda with the same arguments lets the composer rerun only this
            // function when something it read becomes invalid.
            scope.updateBlock = SpinnerIndicatorRestart(state, color, modifier, changed)
        }
    }

    fun LoadingOverlay(
        visible: Boolean,
        state: LoadingState,
        modifier: UiModifier,
        color: Long,
        indicator: Long,
        content: Boolean,
        composer: ComposerEngine,
        changed: Int
    ) {
        composer.startRestartGroup(308716636)
        // Each parameter gets a pair of bits: 4/2 for visible, 32/16 for state, 256/128 for
        // modifier, 2048/1024 for color and 16384/8192 for indicator; content is never compared.
        val dirty = changed or (if (composer.changed(visible)) 4 else 2) or
            (if (composer.changedInstance(state)) 32 else 16) or
            (if (composer.changed(modifier)) 256 else 128) or
            (if (composer.changed(color)) 2048 else 1024) or
            (if (composer.changed(indicator)) 16384 else 8192)
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.startDefaults()
            // When the caller sets bit 1 and defaults are still valid, the group is skipped to its
            // end before endDefaults.
            if (changed and 1 != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val visibleBits = dirty and 0xe
            // visibleBits equal to 4 means visible changed; that, or a new state, forces a fresh
            // derived visibility.
            val invalid = (visibleBits == 4) or composer.changed(state)
            var visibleState = composer.rememberedValue()
            if (invalid || visibleState == RememberMarker.empty) {
                visibleState = RuntimeHelpers.derivedState(VisibilityBlock(visible, state, 1))
                composer.updateRememberedValue(visibleState)
            }
            val shown = visibleState as StateValue
            val overlay = composer.consume(ElevationOverlayLocal.local) as ElevationOverlay?
            val shadowElevation = elevation
            val surfaceColor: ColorValue?
            if (overlay == null) {
                composer.startReplaceGroup(1453038224)
                composer.endGroup(false)
                surfaceColor = null
            } else {
                composer.startReplaceGroup(323966865)
                composer.startReplaceGroup(-1687113661)
                val palette = composer.consume(PaletteLocal.local) as ColorPalette
                val overlaid: Long
                // Elevated surfaces in a dark palette get a tint of their content color.
                if (DpCompare.compare(shadowElevation, 0f) > 0 && !palette.isLight()) {
                    composer.startReplaceGroup(-1095627978)
                    // With elevation 6 this is (ln 7 * 4.5 + 2) / 100, about (1.946 * 4.5 + 2) /
                    // 100 = 0.108 alpha for the tint.
                    val alpha = (Math.log((1 + shadowElevation).toDouble()).toFloat() * 4.5f + 2.0f) / 100.0f
                    composer.startReplaceGroup(-583917585)
                    val colors = composer.consume(PaletteLocal.local) as ColorPalette
                    val primary = colors.primary()
                    val onSecondary = colors.onSecondary
                    val onPrimary = colors.onPrimary
                    val contentColor: Long
                    // The content color is picked by matching color against the palette entries in
                    // order; the first match wins, and no match yields ColorValue.unspecified.
                    if (ColorValue.equalsValue(color, primary)) {
                        contentColor = (onPrimary.value as ColorValue).value
                    } else if (ColorValue.equalsValue(color, (colors.primaryVariant.value as ColorValue).value)) {
                        contentColor = (onPrimary.value as ColorValue).value
                    } else if (ColorValue.equalsValue(color, (colors.secondary.value as ColorValue).value)) {
                        contentColor = (onSecondary.value as ColorValue).value
                    } else if (ColorValue.equalsValue(color, (colors.secondaryVariant.value as ColorValue).value)) {
                        contentColor = (onSecondary.value as ColorValue).value
                    } else if (ColorValue.equalsValue(color, (colors.background.value as ColorValue).value)) {
                        contentColor = (colors.onBackground.value as ColorValue).value
                    } else if (ColorValue.equalsValue(color, colors.surface())) {
                        contentColor = colors.onSurface()
                    } else if (ColorValue.equalsValue(color, (colors.error.value as ColorValue).value)) {
                        contentColor = (colors.onError.value as ColorValue).value
                    } else {
                        contentColor = ColorValue.unspecified
                    }
                    // A content color of 16L is replaced by the current ContentColorLocal value
                    // before tinting.
                    val resolved = if (contentColor == 16L) (composer.consume(ContentColorLocal.local) as ColorValue).value else contentColor
                    composer.endGroup(false)
                    // The tint is the content color at the computed alpha, composited over the
                    // original color.
                    overlaid = GraphicsUtils.compositeOver(ColorValue.copyWithAlpha(alpha, resolved), color)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1095489470)
                    composer.endGroup(false)
                    overlaid = color
                }
                composer.endGroup(false)
                composer.endGroup(false)
                surfaceColor = ColorValue(overlaid)
            }
            val containerColor = if (surfaceColor != null) surfaceColor.value else color
            val layered = GraphicsUtils.graphicsLayer(
                DrawModifiers.withDraw(SizeModifiers.size(modifier, size), ModifierBlock(3)),
                LayerBlock(state, content, 1)
            )
            // The shadow uses the full elevation only while the derived visibility is true;
            // otherwise its elevation is 0.
            val currentElevation = if (!(shown.value as Boolean)) 0f else shadowElevation
            val shape = defaultColor
            // The shadow wraps the layered, sized modifier, and the circular background is applied
            // on top of that chain.
            val surface = FoundationDrawing.background(DrawModifiers.shadow(layered, currentElevation, shape, true, 24), containerColor, shape)
            val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, surface)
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
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeSupport.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            RuntimeHelpers.update(composer, materialized, NodeSetters.setModifier)
            // The visible flag, a tween of duration 100 and LoadingContent(indicator, state),
            // remembered under a fixed key, are passed on here together with the visible bits.
            e_2.d(
                visible,
                null,
                AnimationSpecs.tween(100, 6, null),
                null,
                LambdaFactory.rememberLambda(1853731063, LoadingContent(indicator, state), composer),
                composer,
                visibleBits or 0x6180
            )
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = LoadingOverlayRestart(visible, state, modifier, color, indicator, content, changed)
        }
    }

    fun drawArrow(
        scope: DrawScopeApi,
        path: PathBuilder,
        bounds: Bounds,
        color: Long,
        alpha: Float,
        arrow: ArrowState
    ) {
        // The path is reset on each call, so a reused PathBuilder never keeps the previous frame's
        // triangle.
        path.reset()
        val androidPath = path.androidPath
        androidPath.moveTo(0.0f, 0.0f)
        val width = arrowWidth
        val widthPx = scope.toPx(width)
        val scale = arrow.scale
        // The triangle's points are (0,0), (w*scale, 0) and (w*scale/2, h*scale), with w and h the
        // arrow width and height in pixels, so its apex points down.
        path.lineTo(widthPx * scale, 0.0f)
        path.lineTo(scope.toPx(width) * scale / 2, scope.toPx(arrowHeight) * scale)
        val radiusPx = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2.0f
        val halfWidth = scope.toPx(width) * scale / 2.0f
        // The base is centered on the right edge of a circle whose radius is half the shorter
        // bounds side; e.g. square bounds 0..100, scale 1 and one pixel per unit give x = 50 + 50
        // - 5 = 95 and y = 50 + 1.25 = 51.25.
        val x = Float.fromBits((bounds.centerPacked() shr 32).toInt()) + radiusPx - halfWidth
        val centerY = Float.fromBits((bounds.centerPacked() and 0xffffffffL).toInt())
        val y = scope.toPx(strokeWidth) / 2.0f + centerY
        // The triangle is translated by x horizontally and y vertically.
        androidPath.offset(x, y)
        androidPath.close()
        val rotation = arrow.rotation
        val pivot = scope.center()
        val context = scope.drawContext()
        val previousSize = context.size()
        context.canvas().save()
        // The rotation about the scope center is applied after save, and the finally block hands
        // the context and previous size to restoreDrawState even if drawing throws.
        try {
            (context.transform as Transform).rotate(rotation, pivot)
            DrawScopeApi.drawPath(scope, path, color, alpha, 56)
        } finally {
            ComposeSupport.restoreDrawState(context, previousSize)
        }
    }
}
