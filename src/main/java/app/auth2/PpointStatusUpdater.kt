/*
 * Exposes point status from a DPointSource and lets callers trigger a fetch. statusFlow re-emits
 * the latest point status whenever either that state or the session cookie state changes, but
 * drops the cookie value. updateStatus serialises fetchDPoint behind a Mutex.
 */
package app.auth2

import ss.DAccountAuthRepository
import app.dmenu.api.DPointSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PpointStatusUpdater(private val dPpointStatusDataSource: DPointSource,
                          dAccountAuthRepository: DAccountAuthRepository
) {
    // 更新処理の多重実行を防ぐ
    private val mutex = Mutex()

    // The points as last fetched
    val pointFlow = dPpointStatusDataSource.state

    // Ppoint の状態を監視するフロー
    val statusFlow = combine(
        dAccountAuthRepository.sessionCookieState,
        dPpointStatusDataSource.state,
    ) { sessionCookie, pPointStatus ->
        pPointStatus
    }

    suspend fun updateStatus() {
        // 更新中なら何もしない
        if (!mutex.tryLock()) return
        // tryLock does not suspend, so a caller arriving while a fetch is running returns at once
        // without fetching, instead of queuing.
        try {
            dPpointStatusDataSource.fetchDPoint()
        } finally {
            // Unlocking in finally frees the mutex even if fetchDPoint throws or the coroutine is
            // cancelled, so later calls can fetch again.
            mutex.unlock()
        }
    }
}
