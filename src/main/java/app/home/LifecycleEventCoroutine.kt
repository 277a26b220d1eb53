/*
 * Runs lifecycle callbacks for one event per invoke: ON_RESUME calls onResume and, only when tabId
 * equals mainTabId, clears the same-tab paging flag, requests notification permission if flagged,
 * then calls onPause(true). ON_PAUSE calls onPause(false). Other events do nothing.
 */
package app.home

import androidx.lifecycle.Lifecycle

/**
 * ライフサイクルの状態に応じた処理を実装
 */
class LifecycleEventCoroutine(
    private val lifecycleEvent: Lifecycle.Event,
    private val onResume: () -> Unit,
    private val tabId: String,
    private val mainTabId: String,
    private val isPagingSameTabId: (value: Boolean) -> Unit,
    private val showRequestPushPermissionDialog: Boolean,
    private val requestNotificationPermission: () -> Unit,
    private val onPause: (value: Boolean) -> Unit
) {
    operator fun invoke() {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            onResume()
            if (tabId == mainTabId) {
                isPagingSameTabId(false)
                if (showRequestPushPermissionDialog) {
                    requestNotificationPermission()
                }
                // A resumed non-main tab never reaches onPause, so that callback keeps its last
                // value.
                onPause(true)
            }
        }
        if (lifecycleEvent == Lifecycle.Event.ON_PAUSE) {
            onPause(false)
        }
    }
}
