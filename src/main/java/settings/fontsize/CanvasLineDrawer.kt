/*
 * Draws guide lines on a Compose canvas from a color stored as a Long. The two public constructors
 * take the same types in a different order, and that order alone picks the mode, so swapped
 * arguments at a call site switch the drawing style without any error.
 */
package settings.fontsize

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Mode 0 draws one horizontal line inset on both sides; mode 1 draws five evenly spaced vertical lines.
class CanvasLineDrawer private constructor(
    private val mode: Int,
    private val startOffset: Float,
    private val color: Long,
    private val strokeWidth: Float,
) : Function1<DrawScope, Unit> {

    constructor(startOffset: Float, color: Long, strokeWidth: Float) : this(
        mode = 1, startOffset = startOffset, color = color, strokeWidth = strokeWidth
    )

    constructor(color: Long, startOffset: Float, strokeWidth: Float) : this(
        mode = 0, startOffset = startOffset, color = color, strokeWidth = strokeWidth
    )

    override fun invoke(drawScope: DrawScope) {
        when (mode) {
            0 -> {
                // The line sits at y = 0, the top edge of the draw area.
                drawScope.drawLine(
                    Color(this.color.toULong()), Offset(this.startOffset, 0f), Offset(
                        drawScope.size.width - this.startOffset, 0f
                    ), this.strokeWidth
                )
            }

            else -> {
                val height = drawScope.size.height
                val width = drawScope.size.width
                val lineCount = 5
                // Spacing places the first and last lines startOffset in from each side: with
                // width 100 and startOffset 10 it is 80 / 4 = 20, so the lines fall at x = 10, 30,
                // 50, 70 and 90.
                val spacing = (width - 2 * this.startOffset) / (lineCount - 1)
                var index = 0
                while (index < lineCount) {
                    val x = (index.toFloat() * spacing) + this.startOffset
                    drawScope.drawLine(
                        Color(this.color.toULong()),
                        Offset(x, 0f),
                        Offset(x, height),
                        this.strokeWidth,
                    )
                    index++
                }
            }
        }
    }
}
