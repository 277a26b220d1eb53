/*
 * Runs as a layout callback that records the node's top in root coordinates. It sets showFade when
 * any part of the node overlaps the visible band, which lies between the header (margin plus extra
 * header height) and the parent height minus the bottom padding.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.math.max
import kotlin.math.min

// Shows the fade when part of the node lies between the header and the bottom padding
class OverflowCheckLambda(
    private val parentView: View,
    private val pxMargin: Float,
    private val pxAdditionalHeaderHeight: Float,
    private val pxPadding: Float,
    private val targetOffset: MutableFloatState,
    private val showFade: MutableState<Boolean>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        val top = coordinates.localToRoot(Offset.Zero).y
        val bottom = coordinates.size.height + top
        // The offset is updated on every layout, whether or not the fade shows.
        targetOffset.floatValue = top
        val maxBottom = parentView.height.toFloat() - pxPadding
        val minTop = pxMargin + pxAdditionalHeaderHeight
        // Example: top 100, height 50, minTop 120 and maxBottom 1000 give min(150,1000) -
        // max(100,120) = 30, which is above zero, so the fade shows.
        val height = min(bottom, maxBottom) - max(top, minTop)
        val clipped = maxOf(height, 0.0f)
        showFade.value = clipped > 0.0f
    }
}
