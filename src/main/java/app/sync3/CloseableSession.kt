/*
 * Hands out the h_2 in connectionOrNull through f until close runs, after which f throws. Close
 * also passes any connection to f_2.a. Both methods lock this session, so f never overlaps with
 * close.
 */
package app.sync3

import com.google.android.gms.internal.measurement.a4_2
import app.cache.image.f_2
import app.buffer.h_2
import app.buffer.k_2
import app.sync3.m

/**
 * [close] 後に [f] を呼ぶと例外を投げる
 */
class CloseableSession(
    val connectionOrNull: h_2?,
    val factory: () -> h_2?,
    val config: a4_2,
) : m() {

    var closed = false

    override fun b(): a4_2 = config

    @Synchronized
    override fun close() {
        closed = true
        connectionOrNull?.let { f_2.a(it) }
    }

    @Synchronized
    override fun f(): h_2 {
        if (closed) {
            throw IllegalStateException("closed")
        }
        return connectionOrNull ?: run {
            k_2.d.W(null!!)
            throw NullPointerException()
        }
    }
}
