/*
 * Holds three unrelated callbacks behind one function type, with kind choosing which one runs and
 * target and enabled supplying its inputs. Kind 0 sends an update screen view through a fragment's
 * analytics service. Kind 1 adjusts a layer from the state held in target. Every other kind writes
 * entries for a progress state into the value it receives.
 */
package app.dispatch3

import com.ixvano.android.dmenunews.analytics.parameter.UpdateOption
import com.ixvano.android.dmenunews.analytics.parameter.UpdateRequired
import com.ixvano.android.dmenunews.ui.feature.splash.ApplicationUpdateInfoFragment
import animation.sheet.i4_2
import animation.sheet.r4_2
import analytics.event.EventScreen

class ScreenEventLambda : Function1<Any, Any> {
    // Selects which of the callbacks below this instance runs.
    @JvmField
    val kind: Int

    /**
     * The runtime type of target depends on kind: ApplicationUpdateInfoFragment for 0, e1.l for 1
     * and r4_2 otherwise. A mismatch throws ClassCastException when invoked.
     */
    @JvmField
    val target: Any?

    @JvmField
    val enabled: Boolean

    constructor(target: Any?, enabled: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.enabled = enabled
    }

    /**
     * This constructor always sets kind to 2, which reaches the else branch. That branch matches
     * the r4_2 target this constructor requires.
     */
    constructor(enabled: Boolean, target: r4_2) {
        kind = 2
        this.enabled = enabled
        this.target = target
    }

    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val fragment = target as ApplicationUpdateInfoFragment
                val booleanValue = value as Boolean
                // enabled picks UpdateRequired over UpdateOption, and the Boolean value becomes
                // the offline flag.
                fragment.analyticsService.send(
                    EventScreen(
                        screen = if (enabled) UpdateRequired else UpdateOption,
                        isOffline = booleanValue,
                    )
                )
                return Unit
            }

            1 -> {
                val indicatorState = target as e1.l
                val layerScope = value as e2.l0_2
                // The low 32 bits of Y are reinterpreted as float bits, not converted numerically.
                // That float is subtracted from the value read through indicatorState.e.
                layerScope.w(
                    indicatorState.e.g() - java.lang.Float.intBitsToFloat((layerScope.Y and 0xffffffffL).toInt())
                )
                // Scaling happens only when enabled is true and b() on the state returns false.
                // Otherwise only the call to w above takes effect.
                if (enabled && !indicatorState.b()) {
                    var scale: Float = z.w_2.b.c(indicatorState.e.g() / indicatorState.g.g())
                    // Clamps the ratio into 0 to 1, so 1.3 becomes 1.0 and -0.2 becomes 0.0. The
                    // same clamped value is then passed to both h and i.
                    if (scale < 0.0f) {
                        scale = 0.0f
                    }
                    if (scale > 1.0f) {
                        scale = 1.0f
                    }
                    layerScope.h(scale)
                    layerScope.i(scale)
                }
                return Unit
            }

            else -> {
                val state = target as r4_2
                val semantics = value as f3.y_2
                // The entry keyed by f3.t_2.i is added only when enabled is false.
                if (!enabled) {
                    semantics.b(f3.t_2.i, Unit)
                }
                // The state value is multiplied by 100, passed through b, divided by 100.0f and
                // turned into text.
                val progressText: String = (z30.c_2.b(state.i.g() * 100) / 100.0f).toString()
                semantics.b(f3.t_2.b, progressText)
                val action = i4_2(state, 1)
                semantics.b(f3.l.i, f3.a_2(null, action))
                return Unit
            }
        }
    }
}
