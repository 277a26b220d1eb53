/*
 * Adapts a one-argument callback so that, depending on kind, the argument is passed on as is,
 * wrapped in one of three push event types, or converted by v2.z_2.f.
 */
package app.push2

import kotlin.jvm.functions.Function1

class BooleanEventAdapter(private val callback: Function1<Any?, Any?>, private val kind: Int) : Function1<Any?, Any?> {

    override public fun invoke(p0: Any?): Any? {
        // Kinds 0 to 4 return Unit, while any other kind casts p0 to Long and returns the
        // callback's result. A null or wrongly typed p0 throws at its cast.
        return when (kind) {
            0 -> {
                callback.invoke(PushToggleEvent(p0 as Boolean))
                Unit
            }
            1 -> {
                callback.invoke(PushCheckEvent(p0 as Boolean))
                Unit
            }
            2 -> {
                callback.invoke(PushSwitchEvent(p0 as Boolean))
                Unit
            }
            3 -> {
                callback.invoke(p0 as Boolean)
                Unit
            }
            4 -> {
                callback.invoke(v2.z_2.f(p0 as v2.w_2))
                Unit
            }
            else -> callback.invoke(p0 as Long)
        }
    }
}
