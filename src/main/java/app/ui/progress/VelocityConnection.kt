/*
 * Nested scroll connection that, when enabled and source is 1, routes vertical scroll amounts
 * through valueConverter, and forwards fling velocity to an animation. Every value it returns has
 * a horizontal part of 0.
 */
package app.ui.progress

import gestures.FlingAction
import mappers.FloatMapper
import nestedscroll.ScrollConnection
import units.VelocityValue
import velocity.VelocityPacking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class VelocityConnection(
    val valueConverter: FloatMapper,
    val animatable: FlingAction,
    val enabled: Boolean
) : ScrollConnection {

    override fun convertOffset(source: Int, offset: Long): Long {
        // Only a negative y in the low 32 bits is converted; for y = -30f the result is (0,
        // valueConverter(-30f)), and any other case returns 0L, which decodes as the offset (0,
        // 0).
        if (enabled && source == 1) {
            val bits = (offset and 0xffffffffL).toInt()
            if (Float.fromBits(bits) < 0.0f) {
                val consumed = Float.fromBits(bits)
                val factor = (valueConverter.invoke(consumed) as Number).toFloat()
                return (0.0f.toRawBits().toLong() shl 32) or (0xffffffffL and factor.toRawBits().toLong())
            }
        }
        return 0L
    }

    override suspend fun animateVelocity(velocity: Long): VelocityValue {
        val y = VelocityValue.yOf(velocity)
        // The y velocity goes to animatable together with the raw continuation, so the call may
        // suspend; its numeric result becomes the returned y velocity.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            animatable.invoke(y, continuation)
        }
        val packed = VelocityPacking.pack(0.0f, (result as Number).toFloat())
        return VelocityValue(packed)
    }

    override fun convertDelta(source: Int, consumed: Long, delta: Long): Long {
        if (enabled && source == 1) {
            val bits = (delta and 0xffffffffL).toInt()
            // Mirrors convertOffset but reacts to a positive y in delta; consumed is never read.
            if (Float.fromBits(bits) > 0.0f) {
                val available = Float.fromBits(bits)
                val factor = (valueConverter.invoke(available) as Number).toFloat()
                val zero = 0.0f.toRawBits().toLong()
                return (0xffffffffL and factor.toRawBits().toLong()) or (zero shl 32)
            }
        }
        return 0L
    }
}
