/*
 * Runs one of two jobs, chosen by which constructor built the task. Mode 0 passes the stored key
 * and flag to emitter.t.l1 on every run. Mode 1 hands the event to the registry's r1 only once per
 * instance.
 */
package app.events2

import app.events2.i1_2
import app.events2.m1_2
import app.lifecycle.n_2
import app.lifecycle.u_2

/**
 * モード 0 では送信元へキーと状態を渡し、それ以外では未実行の場合に一度だけ登録先へイベントを通知する Runnable。
 */
class EventDispatchTask : Runnable {
    val mMode: Int
    val key: Any
    val mPayload: Any
    /**
     * In mode 0 this holds the syncMode flag, forwarded unchanged. In mode 1 it records that the
     * event has already been delivered.
     */
    var mDispatched = false

    constructor(registry: u_2, event: n_2) {
        mMode = 1
        key = registry
        mPayload = event
    }

    constructor(
        emitter: m1_2,
        key: i1_2,
        syncMode: Boolean
    ) {
        mMode = 0
        mPayload = emitter
        this.key = key
        mDispatched = syncMode
    }

    override fun run() {
        when (mMode) {
            0 -> {
                val emitter = mPayload as m1_2
                val key = key as i1_2
                emitter.t.l1(key, mDispatched)
            }

            else -> {
                // After the first successful delivery, later run() calls do nothing. The flag is
                // set only after r1 returns, so if r1 throws, a later run tries again.
                if (!mDispatched) {
                    val registry = key as u_2
                    val event = mPayload as n_2
                    registry.r1(event)
                    mDispatched = true
                }
            }
        }
    }
}
