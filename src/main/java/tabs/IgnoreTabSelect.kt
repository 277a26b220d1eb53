package tabs

import app.tabs2.TabId

/**
 * 何もしない TabId コールバック
 */
object IgnoreTabSelect : Function1<TabId, Unit> {
    /**
     * Discards the tab id, so selecting a tab here has no effect.
     */
    override fun invoke(tabId: TabId) {
    }
}
