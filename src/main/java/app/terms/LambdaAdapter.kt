/*
 * Bundles five unrelated two-argument callbacks behind one class and picks the behaviour by kind:
 * a terms-page scroll analytics event, a themed circle drawing, swipe-to-dismiss anchor building,
 * and composable renders of selection handles and of an indicator. target and flag carry the
 * captured state for whichever branch runs. Each branch casts target and both arguments to the
 * types it expects, so a kind paired with the wrong types throws ClassCastException.
 */
package app.terms

import com.google.android.gms.internal.ads.ho_2

import common.AuthResponse

import drawing.DrawCanvas

import analytics.event.EventScroll

import app.coroutine.SelectionManager

import geometry.Bounds

import handles.SelectionHandles

import layout.Modifier3

import mapping.AdDisplayId

import material.DismissState
import material.DismissValue
import material.IndicatorDefaults
import animation.sheet.ThemeColors

import app.state.Composer
import runtime.Effects

import app.analytics2.AnalyticsService

import units.Constraints
import units.PackedSize

import widgets.Indicator

class LambdaAdapter(val target: Any?, val flag: Boolean, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The trailing Int is ignored. Each secondary constructor fixes kind for its target type
     * (SelectionManager 3, AnalyticsService 0, Modifier3 4), so kinds 1 and 2 can only be built
     * through the primary constructor.
     */
    constructor(target: SelectionManager, flag: Boolean, ignored: Int) : this(target as Any?, flag, 3)

    constructor(flag: Boolean, target: AnalyticsService) : this(target, flag, 0)

    constructor(flag: Boolean, target: Modifier3, ignored: Int) : this(target, flag, 4)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val kind = this.kind
        val target = this.target
        val flag = this.flag

        return when (kind) {
            0 -> {
                val termsEventUseCase = target as AnalyticsService
                val currentUrl = arg1 as String
                val textSize = arg2 as Int

                // Only URLs under the A03-terms asset path are reported, and a null result from
                // AdDisplayId.fromUrl also suppresses the event.
                if (currentUrl.startsWith("file:///android_asset/A03-terms", false)) {
                    val fileName = AdDisplayId.fromUrl(
                        currentUrl,
                        flag
                    )
                    if (fileName != null) {
                        termsEventUseCase.sendEvent(
                            EventScroll(
                                fileName,
                                textSize,
                                null,
                                null,
                                252
                            )
                        )
                    }
                }
                Unit
            }
            1 -> {
                val themeColors = target as ThemeColors
                val canvas = arg1 as DrawCanvas
                val bounds = arg2 as Bounds

                val color = themeColors.color(flag, true)
                val width = IndicatorDefaults.width
                val center = bounds.size
                // The radius is half the indicator width, converted to pixels through the canvas.
                DrawCanvas.drawCircle(canvas, color, canvas.toPx(width) / 2.0f, center, null, 120)
                Unit
            }
            2 -> {
                val dismissState = target as DismissState
                val layoutSize = arg1 as PackedSize
                arg2 as Constraints

                val anchorsBuilder = ho_2(28)
                // The width comes from the upper 32 bits of the packed size. For example, a high
                // half of 1080 gives anchors 0, 1080 (only when flag is set) and -1080.
                val width = (layoutSize.packed shr 32).toInt().toFloat()
                // 中央位置
                anchorsBuilder.g(DismissValue.Settled, 0.0f)
                if (flag) {
                    anchorsBuilder.g(DismissValue.StartToEnd, width)
                }
                anchorsBuilder.g(DismissValue.EndToStart, -width)

                val keys = anchorsBuilder.e as ArrayList<*>
                val positions = anchorsBuilder.i as FloatArray
                val size = keys.size
                // The positions are copied and trimmed to the key count so that keys and positions
                // pair one to one.
                val anchors = AuthResponse(keys, positions.copyOfRange(0, size))
                val current = dismissState.draggable.current.value as DismissValue
                // Returns the anchors together with the dismiss state's current value.
                Pair(anchors, current)
            }
            3 -> {
                val selectionManager = target as SelectionManager
                val composer = arg1 as Composer
                arg2 as Int

                // The render receives fresh changed flags of 1. The incoming Int argument is only
                // cast and is not forwarded.
                SelectionHandles.render(selectionManager, flag, composer, Effects.updateChangedFlags(1))
                Unit
            }
            else -> {
                val modifier = target as Modifier3
                val composer = arg1 as Composer
                arg2 as Int

                Indicator.render(flag, modifier, composer, Effects.updateChangedFlags(1))
                Unit
            }
        }
    }
}
