/*
 * Both callbacks return zero while isCollecting is false. Otherwise f0 passes available and
 * holder.a(available).a, or zero if holder.i is set, to v3.q_2.d. m0 runs available through
 * holder's g, d, a.e, d, h chain unless holder.a.a() holds.
 */
package app.flow2

class TimedSuspendCallback(
    @JvmField val holder: v3_2,
    @JvmField var isCollecting: Boolean,
) : q2.a_2 {
    override suspend fun f0(
        consumed: Long,
        available: Long,
    ): v3.q_2 {
        var remaining = 0L
        if (isCollecting) {
            if (!holder.i) {
                remaining = holder.a(available).a
            }
            remaining = v3.q_2.d(available, remaining)
        }
        return v3.q_2(remaining)
    }

    override fun m0(
        source: Int,
        consumed: Long,
        available: Long,
    ): Long {
        return if (isCollecting && !holder.a.a()) {
            holder.h(holder.d(holder.a.e(holder.d(holder.g(available)))))
        } else 0L
    }
}
