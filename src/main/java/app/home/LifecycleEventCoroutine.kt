package app.home

import app.lifecycle.n_2

/**
 * ライフサイクルの状態に応じた処理を実装
 */
class LifecycleEventCoroutine(
    private val lifecycleEvent: n_2,
    private val onResume: () -> Unit,
    private val tabId: String,
    private val mainTabId: String,
    private val isPagingSameTabId: (value: Boolean) -> Unit,
    private val showRequestPushPermissionDialog: Boolean,
    private val requestNotificationPermission: () -> Unit,
    private val onPause: (value: Boolean) -> Unit
) {
    operator fun invoke() {
        if (lifecycleEvent == n_2.ON_RESUME) {
            onResume()
            // The paging reset, the permission request and onPause(true) happen only when the main
            // tab resumes. Other lifecycle events do nothing.
            if (tabId == mainTabId) {
                isPagingSameTabId(false)
                if (showRequestPushPermissionDialog) {
                    requestNotificationPermission()
                }
                onPause(true)
            }
        }
        if (lifecycleEvent == n_2.ON_PAUSE) {
            onPause(false)
        }
    }
}
