/*
 * Paints a background behind a node's content: a solid color and an optional brush, each clipped
 * to a shape's outline, and then the content itself. The shared rectangle shape skips outline work
 * entirely. For other shapes, an observed read block writes the outline into state, and draw
 * caches it in cachedState keyed on canvas size, layout direction and shape, so an unchanged frame
 * reuses it. reset clears those keys and requests a redraw. The shape is also exposed through
 * semantics.
 */
package app.background.tasks

import callbacks.ObservedBlock
import drawing.CanvasScope
import drawing.DrawDefaults
import drawing.DrawStyle
import geometry.Sizes
import graphics.Colors
import graphics.DrawPath
import graphics.DrawShape
import graphics.PaintBrush
import graphics.PathOutline
import graphics.RectOutline
import graphics.RoundRectOutline
import graphics.ShapeOutline
import layout.Direction
import modifier.ModifierNodeBase
import node.AutofillNodes
import node.DrawModifierNode
import node.NodeDrawScope
import node.NodeOps
import node.SemanticsModifierNode
import semantics.SemanticsProps
import semantics.SemanticsReceiver

class PainterNode : ModifierNodeBase(), DrawModifierNode, AutofillNodes, SemanticsModifierNode {

    // cache state
    var cachedState: ShapeOutline? = null
    /**
     * This field, lastLayoutDirection and lastSize together form the cache key that draw compares.
     * All three are rewritten after every draw that is not on the rectangle path.
     */
    var lastPainter: DrawShape? = null
    var lastLayoutDirection: Direction? = null
    var lastSize: Long = 0L

    // shape whose outline clips the fill
    var painter: DrawShape? = null
    // outline produced by the observed read block
    var state: ShapeOutline? = null
    // brush drawn over the fill color
    var image: PaintBrush? = null
    // packed fill color
    var size: Long = 0
    // alpha applied to the brush
    var alpha: Float = 0f


    /**
     * Fills the node with the color [size] and the brush [image], clipped to the outline of
     * [painter], then draws the content.
     */
    override fun NodeDrawScope.draw() {
        val canvasScope = drawContext
        // The rectangle test is by identity, so only the shared RECTANGLE_SHAPE instance takes
        // this path. This path neither reads nor updates the outline cache.
        if (painter === ShapeOutline.RECTANGLE_SHAPE) {
            // The color fill is skipped when the color equals the unspecified marker. The brush is
            // drawn whenever one is set, independently of the color, and alpha applies only to the
            // brush.
            if (!Colors.same(size, Colors.UNSPECIFIED)) {
                DrawDefaults.fillRect(this, size, 0L, 0L, 0.0f, 126)
            }
            val brush = image
            if (brush != null) {
                DrawDefaults.fillRectWithBrush(this, brush, 0L, 0L, alpha, null, 118)
            }
        } else {
            val outline: ShapeOutline?
            if (Sizes.same(canvasScope.size(), lastSize) &&
                layoutDirection == lastLayoutDirection &&
                lastPainter == painter
            ) {
                outline = cachedState!!
            } else {
                // The outline computed under observation is read back from state, and state is
                // then cleared, so afterwards the outline is held only in cachedState.
                NodeOps.observe(this@PainterNode, ObservedBlock(6, this@PainterNode, this))
                outline = state
                state = null
            }
            cachedState = outline
            lastSize = canvasScope.size()
            lastLayoutDirection = layoutDirection
            lastPainter = painter
            // The outline must be non-null at this point; a null coming from the cache or from
            // state throws.
            val current = outline!!

            val unspecified = Colors.same(size, Colors.UNSPECIFIED)
            val fill = DrawStyle.FILL
            if (!unspecified) {
                val color = size
                if (current is RectOutline) {
                    val rect = current.rect
                    val left = rect.left
                    val top = rect.top
                    // Positions are passed as Longs that pack two Float bit patterns: left in the
                    // high 32 bits and top in the low 32. For example, left 0f and top 0f pack to
                    // 0L.
                    val leftBits = left.toRawBits().toLong()
                    drawColorRect(
                        color,
                        (top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32),
                        ShapeOutline.sizeOf(rect),
                        1.0f,
                        fill,
                        3
                    )
                } else if (current is RoundRectOutline) {
                    val path = current.path
                    if (path != null) {
                        drawColorPath(path, color, 1.0f, fill)
                    } else {
                        val roundRect = current.roundRect
                        // Only the high half of the top-left corner radius is used. It is copied
                        // into both halves of radii, so when the outline has no path, every corner
                        // is drawn with that single value.
                        val radius = Float.fromBits((roundRect.topLeftCornerRadius shr 32).toInt())
                        val left = roundRect.left
                        val top = roundRect.top
                        val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                        val width = roundRect.width()
                        val height = roundRect.height()
                        val widthBits = width.toRawBits().toLong()
                        // extent packs the width high and the height low. The right and bottom
                        // edges are formed by adding these to the unpacked left and top.
                        val extent = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                        val radii = (radius.toRawBits().toLong() shl 32) or
                            (radius.toRawBits().toLong() and 0xffffffffL)
                        // The rounded rectangle is drawn directly on the canvas, using a paint
                        // built for the color at full opacity.
                        val canvas = canvasScope.params.canvas
                        val leftBitsInt = (topLeft shr 32).toInt()
                        val x = Float.fromBits(leftBitsInt)
                        val topBitsInt = (topLeft and 0xffffffffL).toInt()
                        val y = Float.fromBits(topBitsInt)
                        val startX = Float.fromBits(leftBitsInt)
                        val right = Float.fromBits((extent shr 32).toInt()) + startX
                        val startY = Float.fromBits(topBitsInt)
                        canvas.drawRoundRect(
                            x, y, right,
                            Float.fromBits((extent and 0xffffffffL).toInt()) + startY,
                            Float.fromBits((radii shr 32).toInt()),
                            Float.fromBits((radii and 0xffffffffL).toInt()),
                            CanvasScope.paintFor(canvasScope, color, fill, 1.0f, 3)
                        )
                    }
                } else {
                    // An outline that is not a rectangle, rounded rectangle or path throws
                    // NoWhenBranchMatchedException.
                    if (current !is PathOutline) {
                        throw NoWhenBranchMatchedException()
                    }
                    drawColorPath(current.path, color, 1.0f, fill)
                }
            }

            val brush = image
            if (brush != null) {
                val brushAlpha = alpha
                // The brush pass repeats the outline dispatch of the color pass, using brush and
                // alpha in place of color and full opacity.
                if (current is RectOutline) {
                    val rect = current.rect
                    val left = rect.left
                    val top = rect.top
                    drawBrushRect(
                        brush,
                        (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                        ShapeOutline.sizeOf(rect),
                        brushAlpha,
                        fill
                    )
                } else {
                    val path: DrawPath?
                    if (current is RoundRectOutline) {
                        path = current.path
                        if (path == null) {
                            val roundRect = current.roundRect
                            val radius = Float.fromBits((roundRect.topLeftCornerRadius shr 32).toInt())
                            val left = roundRect.left
                            val top = roundRect.top
                            val leftBits = left.toRawBits().toLong()
                            val topLeft = (top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)
                            val width = roundRect.width()
                            val height = roundRect.height()
                            drawBrushRoundRect(
                                brush,
                                topLeft,
                                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                                brushAlpha,
                                fill
                            )
                        } else {
                            drawBrushPath(path, brush, brushAlpha, fill, 3)
                        }
                    } else {
                        if (current !is PathOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        path = current.path
                        drawBrushPath(path, brush, brushAlpha, fill, 3)
                    }
                }
            }
        }
        // On both branches the content is drawn after the background, so it sits on top.
        drawContent()
    }

    /**
     * Returns false. Redraws are requested explicitly instead, as reset does through
     * invalidateDraw.
     */
    override fun shouldAutoInvalidate(): Boolean {
        return false
    }

    override fun applySemantics(receiver: SemanticsReceiver) {
        // Exposes the same painter shape that clips the fill as the semantics shape.
        SemanticsProps.setShape(receiver, painter)
    }

    override fun reset() {
        // unspecified size
        lastSize = 0x7FC00000L shl 32
        // The size key is replaced and the other cache keys are cleared, then invalidateDraw
        // requests a new draw.
        lastLayoutDirection = null
        cachedState = null
        lastPainter = null
        NodeOps.invalidateDraw(this)
    }
}
