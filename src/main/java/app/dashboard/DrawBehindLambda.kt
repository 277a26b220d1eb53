/*
 * Fills the whole drawing area with the given brush, for use as a draw-behind callback; drawRect
 * with only a brush covers the full size of the DrawScope.
 */
package app.dashboard

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindLambda(val painter: Brush, val dstSize: Int) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        when (dstSize) {
            0 -> {
                // No offset or size is passed, so the rectangle starts at the origin and spans the
                // current draw size.
                p1.drawRect(painter)
            }
            1 -> {
                p1.drawRect(painter)
            }
            2 -> {
                p1.drawRect(painter)
            }
            else -> {
                p1.drawRect(painter)
            }
        }
    }

}
