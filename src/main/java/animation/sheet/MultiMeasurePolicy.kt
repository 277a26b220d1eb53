/*
 * One measure policy whose kind chooses among three layouts: a slider track with its thumb, a text
 * row with a minimum height, and a media block sized by its aspect ratio. Any other kind fills the
 * incoming max constraints and hands placement to ListPlacement. The owner is cast differently for
 * each kind, so kind and owner type must match or the cast throws. The slider branch also writes
 * its measured size back into the SliderModel.
 */
package animation.sheet

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.fastFirst
import app.placement.ListPlacement
import app.ui.LayoutBlock
import kotlin.math.roundToInt

class MultiMeasurePolicy(
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        when (kind) {
            0 -> {
                // Kind 0 requires a SliderModel owner, and both children must carry a THUMB or
                // TRACK layoutId, or fastFirst throws.
                val state = owner as SliderModel
                val tickFractions = state.tickFractions
                val orientation = state.orientation
                // The thumb is measured first because the track's constraints are shrunk by the
                // thumb's size along the slider's axis.
                val thumbPlaceable = measurables.fastFirst { it.layoutId == SliderPart.THUMB }.measure(constraints)

                val trackPlaceable =
                    measurables.fastFirst { it.layoutId == SliderPart.TRACK }.run {
                        if (orientation == Orientation.Vertical) {
                            // Vertical case: with maxHeight 400 and a 40 px thumb, the track may
                            // be at most 360 tall, leaving half a thumb of room at each end;
                            // minWidth 0 lets the track be narrower than the thumb.
                            measure(constraints.offset(vertical = -thumbPlaceable.height).copy(minWidth = 0))
                        } else {
                            measure(constraints.offset(horizontal = -thumbPlaceable.width).copy(minHeight = 0))
                        }
                    }

                val sliderWidth: Int
                val sliderHeight: Int
                val trackOffsetX: Int
                val trackOffsetY: Int
                val thumbOffsetX: Int
                var thumbOffsetY = 0
                val centerFraction = state.coercedValueAsFraction
                // Endpoint comparisons have no effect on the layout
                if (centerFraction != tickFractions.firstOrNull()) {
                    centerFraction == tickFractions.lastOrNull()
                }

                trackPlaceable[SliderAlignmentLines.track]

                if (orientation == Orientation.Vertical) {
                    // Trace for a 360 px track, a 40 px thumb and fraction 0.25: height is 400,
                    // the track starts at 20 and the thumb top at 90, so the thumb's center sits
                    // at 110 = 20 + 0.25 × 360.
                    sliderHeight = thumbPlaceable.height + trackPlaceable.height
                    sliderWidth = maxOf(trackPlaceable.width, thumbPlaceable.width)
                    trackOffsetX = (sliderWidth - trackPlaceable.width) / 2
                    trackOffsetY = thumbPlaceable.height / 2
                    thumbOffsetX = (sliderWidth - thumbPlaceable.width) / 2
                    thumbOffsetY = (trackPlaceable.height * centerFraction).roundToInt()
                } else {
                    // Horizontal mirror of the vertical case: the width adds the thumb width, both
                    // parts are centered vertically, and the thumb's x is the fraction of the
                    // track width.
                    sliderWidth = thumbPlaceable.width + trackPlaceable.width
                    sliderHeight = maxOf(trackPlaceable.height, thumbPlaceable.height)
                    trackOffsetX = thumbPlaceable.width / 2
                    trackOffsetY = (sliderHeight - trackPlaceable.height) / 2
                    thumbOffsetY = (sliderHeight - thumbPlaceable.height) / 2
                    thumbOffsetX = (trackPlaceable.width * centerFraction).roundToInt()
                }

                // The state receives the laid-out width in rawOffsetStart and the height in
                // rawOffsetEnd on every measure pass.
                state.rawOffsetStart.intValue = sliderWidth

                state.rawOffsetEnd.intValue = sliderHeight

                return layout(sliderWidth, sliderHeight) {
                    trackPlaceable.placeRelative(trackOffsetX, trackOffsetY)
                    thumbPlaceable.placeRelative(thumbOffsetX, thumbOffsetY)
                }
            }
            1 -> {
                // The text child is measured only when owner is non-null; minHeight 0 lets the
                // text take its natural height instead of the row's.
                val textPlaceable = if (owner != null) {
                    measurables.fastFirst { it.layoutId == "text" }.measure(constraints.copy(minHeight = 0))
                } else {
                    null
                }
                val width = maxOf(textPlaceable?.width ?: 0, 0)
                val minHeight = TextRowTokens.containerHeight.roundToPx()
                val contentHeight = textPlaceable?.height ?: 0
                // Height is the larger of the container height and the text plus padding, e.g.
                // with a 56 px container and 16 px padding, 20 px text gives 56 and 48 px text
                // gives 64.
                val height = maxOf(minHeight, TextRowTokens.textPadding.roundToPx() + contentHeight)
                // Both baselines stay null when there is no text, and TextRowPlacement receives
                // them along with the final size.
                val firstBaseline = textPlaceable?.get(FirstBaseline)
                val lastBaseline = textPlaceable?.get(LastBaseline)
                return layout(
                    width,
                    height,
                    placementBlock = TextRowPlacement(textPlaceable, null, this, width, height, firstBaseline, lastBaseline)
                )
            }
            2 -> {
                val block = owner as LayoutBlock
                // Both media dimensions must be non-null or the !! operator throws.
                val aspectRatio = block.media.width!!.toFloat() / block.media.height!!
                // Example: maxWidth 1080 and 1600×900 media give a ratio of about 1.78 and 607.5
                // px, below the 300 dp cap, so the height is 607.
                val height = minOf(constraints.maxWidth / aspectRatio, 300.dp.toPx()).toInt()
                // The child is forced to exactly the computed height while its width constraints
                // pass through unchanged.
                val placeable = measurables.first().measure(constraints.copy(minHeight = height, maxHeight = height))
                return layout(constraints.maxWidth, height) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
        // Fallback for any other kind: the layout takes the full max constraints, and
        // ListPlacement, started at index 0, places the measurables.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = ListPlacement(0, measurables, this@MultiMeasurePolicy)
        )
    }
}
