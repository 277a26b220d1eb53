/*
 * Runs one load through b_2 while holding lock. The call to a() acquires before the try, and d()
 * releases in finally whether the load returns or throws, but d() is skipped if a() itself throws.
 */
package app.sync3

import f70.e_2
import app.dispatch5.b_2
import app.sync3.f_2
import app.sync3.i_2
import app.sync3.m
import x60.b0_2
import kotlin.coroutines.EmptyCoroutineContext

/**
 * [lock] の許可を得てから読み込み、終了後に必ず解放する
 */
class SuspendingLoader(
    val repository: m,
    val settings: za.l,
    val lock: e_2,
    val resolver: i_2,
) {
    suspend fun fetchLocked(): f_2 {
        lock.a()
        try {
            val task = b_2(this, 21)
            val result = b0_2.D(EmptyCoroutineContext) { task.invoke() }
            return result as f_2
        } finally {
            lock.d()
        }
    }
}
