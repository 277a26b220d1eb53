/*
 * Moves a cursor with a drag on owner: a stores the start offset in owner.n and zeroes the summed
 * delta owner.p, d folds each delta into p and sends a collapsed range through owner.c when it
 * changed, and b or onStop clear owner.q and owner.r.
 */
package app.coroutine

import app.coroutine.f0_2
import app.coroutine.w1_2
import app.coroutine.x0_2

class SelectionDragCallbacks(
    @JvmField val owner: w1_2
) : p0.t0_2 {

    override fun a(point: Long, adjustment: f0_2) {
        val offset = owner.l(true)
        val adjustedOffset = x0_2.a(offset)
        val currentState = owner.d?.d() ?: return

        owner.n = currentState.e(adjustedOffset)
        owner.r.value = d2.b_2(owner.n)
        owner.p = 0L
        owner.q.value = p0.b0_2.Cursor
        owner.t(false)
    }

    override fun b() {
        owner.q.value = null
        owner.r.value = null
    }

    override fun c() {
    }

    override fun d(delta: Long) {
        owner.p = d2.b_2.g(owner.p, delta)
        val currentState = owner.d?.d() ?: return

        val position = d2.b_2.g(owner.n, owner.p)
        owner.r.value = d2.b_2(position)

        val startOffset = owner.b
        val endOffset = currentState.b(true, owner.i()!!.a)
        startOffset.d(endOffset)

        val newSelection = i3.e0_2.b(endOffset, endOffset)

        // When the range equals owner.n().b nothing is sent and owner.v keeps its value, so deltas
        // that land on the same offset cause no update.
        if (!i3.n0_2.b(newSelection, (owner.n().b))) {
            val entry = owner.d
            if (entry == null || entry.q.value as Boolean) {
                owner.j?.a(9)
            }
            owner.c.invoke(w1_2.e(owner.n().a, newSelection))
            owner.v = i3.n0_2(newSelection)
        }
    }

    override fun onCancel() {
    }

    override fun onStop() {
        owner.q.value = null
        owner.r.value = null
    }
}
