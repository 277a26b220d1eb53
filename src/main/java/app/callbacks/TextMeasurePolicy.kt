/*
 * Measures a text field. Each measure pass either reuses the previous paragraphs, when every input
 * that shapes them is unchanged, or lays the text out again from the state's layout intrinsics. It
 * then reports the size and both baselines. maxIntrinsicWidth and the fresh-layout path both need
 * layoutState.layoutIntrinsics to be set already and throw IllegalStateException otherwise. When
 * the result changes, it is written to state.result, the stale flag is cleared, and then onLayout
 * and the change notification run, in that order.
 */
package app.callbacks

import b7.InputSession
import com.google.android.gms.internal.measurement.g5_2
import app.text2.ParagraphLayout
import app.text2.TextLayoutRequest
import app.text2.TextLayoutResultHolder
import app.topbar.CaseLambda
import n3.TextLayoutInput
import app.state5.Snapshots
import ui.layout.IntrinsicMeasureScope
import ui.layout.MeasurePolicy
import ui.layout.MeasureResult
import ui.layout.MeasureScope
import ui.layout.MinMaxFunctions
import v3.ConstantValueHolder
import v3.Constraints
import v3.ConstraintsHelper
import v3.Density

/**
 * Measure policy of a text field: lays out the field's text, reusing the previous paragraphs when
 * nothing that affects them has changed, and reports the first and last baselines.
 */
class TextMeasurePolicy(
    val state: TextFieldState,
    val onLayout: (TextLayoutResultHolder) -> Unit,
    val textDelegate: TextLayoutInput,
    val fontResolver: InputSession,
    val density: Density,
    val maxLines: Int
) : MeasurePolicy {

    /**
     * Ignores height and measurables. It updates the layout direction first so the intrinsics
     * match it, then rounds their max width up to a whole pixel.
     */
    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        height: Int
    ): Int {
        val state = this.state
        state.layoutState.updateLayoutDirection(scope.layoutDirection)
        val minIntrinsics = state.layoutState.layoutIntrinsics
        checkNotNull(minIntrinsics) { "layoutIntrinsics must be called first" }
        return LayoutParams.ceilToInt(minIntrinsics.maxIntrinsicWidth())
    }

    override fun measure(
        scope: MeasureScope,
        measurables: List<*>,
        constraints: Long
    ): MeasureResult {
        val state = this.state

        // Read the previous result without registering a read observation.
        val snapshot = Snapshots.current()
        // This keeps the pass from subscribing to the value it replaces further down. The finally
        // block restores the previous observer even if the read throws.
        val readObserver = snapshot?.readObserver()
        val entered = Snapshots.enterWithoutObservation(snapshot)
        val previousProxy = try {
            state.currentResult()
        } finally {
            Snapshots.restore(snapshot, entered, readObserver)
        }
        val previousResult = previousProxy?.holder

        val layoutState = state.layoutState
        val layoutDirection = scope.layoutDirection
        val overflow = layoutState.overflow
        val softWrap = layoutState.softWrap
        val textMaxLines = layoutState.maxLines

        val result = run layout@{
            if (previousResult != null) {
                val paragraphs = previousResult.paragraphs
                val previousInput = previousResult.layoutInput
                // Reuse is possible only while the cached intrinsics are not stale.
                if (!paragraphs.intrinsics.isStale()) {
                    // Text, layout-relevant style, placeholders, line limit, wrapping, overflow,
                    // density, direction, font resolver and minimum width must all match. Max
                    // width and height matter only when soft wrap is on or overflow is 2. With
                    // softWrap false and any other overflow, a max width change from 300 to 500
                    // still reuses the old paragraphs.
                    val previousConstraints = previousInput.constraints
                    // Overflow 2 with softWrap off limits the text to one line, so the width bounds matter.
                    if (previousInput.text == layoutState.text &&
                        previousInput.style.sameLayoutAs(layoutState.style) &&
                        previousInput.placeholders == layoutState.placeholders &&
                        previousInput.maxLines == textMaxLines &&
                        previousInput.softWrap == softWrap &&
                        previousInput.overflow == overflow &&
                        previousInput.density == layoutState.density &&
                        previousInput.layoutDirection == layoutDirection &&
                        previousInput.fontResolver == layoutState.fontResolver &&
                        Constraints.minWidth(constraints) == Constraints.minWidth(previousConstraints) &&
                        (!softWrap && overflow != 2 ||
                            Constraints.maxWidth(constraints) == Constraints.maxWidth(previousConstraints) &&
                            Constraints.maxHeight(constraints) == Constraints.maxHeight(previousConstraints))
                    ) {
                        // Keeps the cached text and settings but takes the current style and the
                        // new constraints, so that the stored input describes this pass.
                        val reusedInput = TextLayoutRequest(
                            previousInput.text,
                            layoutState.style,
                            previousInput.placeholders,
                            previousInput.maxLines,
                            previousInput.softWrap,
                            previousInput.overflow,
                            previousInput.density,
                            previousInput.layoutDirection,
                            previousInput.fontResolver,
                            constraints
                        )
                        // Packs width into the high 32 bits and height into the low 32 bits, then
                        // clamps the size into the constraints. Paragraphs of 120.3 by 40 pixels
                        // become width 121 and height 40 before clamping.
                        val width = LayoutParams.ceilToInt(paragraphs.width)
                        val size = ConstraintsHelper.constrain(
                            constraints,
                            (LayoutParams.ceilToInt(paragraphs.height).toLong() and 0xffffffffL) or
                                (width.toLong() shl 32)
                        )
                        return@layout TextLayoutResultHolder(reusedInput, paragraphs, size)
                    }
                }
            }

            layoutState.updateLayoutDirection(layoutDirection)
            val minWidth = Constraints.minWidth(constraints)
            // Without wrapping and with overflow other than 2, or when the width is unbounded, the
            // text gets unlimited width, so the constraint never breaks its lines.
            var maxWidth =
                if (!softWrap && overflow != 2 || !Constraints.hasBoundedWidth(constraints)) {
                    Int.MAX_VALUE
                } else {
                    Constraints.maxWidth(constraints)
                }
            // For no-wrap overflow 2 the line count is forced to 1; otherwise the state's maxLines
            // is used.
            val lines = if (!softWrap && overflow == 2) 1 else textMaxLines
            // When the width is not fixed, the text takes its widest line clamped into the bounds.
            // With min 0 and max 400, an intrinsic width of 250.4 gives 251 and one of 600 gives
            // 400. Starting from Int.MAX_VALUE, this is simply the rounded intrinsic width.
            if (minWidth != maxWidth) {
                val intrinsics = checkNotNull(layoutState.layoutIntrinsics) {
                    "layoutIntrinsics must be called first"
                }
                maxWidth = LayoutParams.ceilToInt(intrinsics.maxIntrinsicWidth()).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = checkNotNull(layoutState.layoutIntrinsics) {
                "layoutIntrinsics must be called first"
            }
            val paragraphConstraints = g5_2.A(0, maxWidth, 0, Constraints.maxHeight(constraints))
            val paragraphs = ParagraphLayout(intrinsics, paragraphConstraints, lines, layoutState.overflow)
            val size = ConstraintsHelper.constrain(
                constraints,
                (LayoutParams.ceilToInt(paragraphs.width).toLong() shl 32) or
                    (LayoutParams.ceilToInt(paragraphs.height).toLong() and 0xffffffffL)
            )
            // Records the state's own maxLines rather than the forced line count, so later reuse
            // checks compare against the requested value.
            val input = TextLayoutRequest(
                layoutState.text,
                layoutState.style,
                layoutState.placeholders,
                layoutState.maxLines,
                layoutState.softWrap,
                layoutState.overflow,
                layoutState.density,
                layoutDirection,
                layoutState.fontResolver,
                constraints
            )
            TextLayoutResultHolder(input, paragraphs, size)
        }

        val size = result.size
        // Unpacks the high and low halves back into width and height.
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()

        // The comparison uses equals, so the store, the callback and the notification are skipped
        // only when the new holder counts as equal to the previous one.
        if (previousResult != result) {
            // Keeps the previous result's coordinates alongside the new layout.
            state.result.setValue(
                LoadResult(
                    result,
                    previousProxy?.coordinates
                )
            )
            state.layoutStale = false

            onLayout(result)
            LayoutParams.notifyLayoutChanged(state, textDelegate, fontResolver)
        }

        val firstBaseline =
            if (maxLines == 1) LayoutParams.ceilToInt(result.paragraphs.lineBottom(0)) else 0
        state.singleLineHeight.setValue(ConstantValueHolder(density.toDp(firstBaseline)))

        // The baselines are rounded to the nearest pixel for the alignment lines.
        return scope.layout(
            width,
            height,
            mapOf(
                MinMaxFunctions.firstBaseline to Math.round(result.firstBaseline),
                MinMaxFunctions.lastBaseline to Math.round(result.lastBaseline)
            ),
            CaseLambda(26)
        )
    }
}
