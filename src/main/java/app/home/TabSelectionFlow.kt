/*
 * Dispatches each received value by kind. Kind 0 treats it as a NewsDestination to select. Any
 * other kind passes it as a Boolean to owner.logoutEvent. Selection reads the current genre top
 * tab and tab ids from owner's flows.
 */
package app.home

import app.badge.flow.j_2
import app.badge.flow.m1_2
import app.navigation.NewsDestination
import app.navigation.NewsTabNavigation
import dispatch.d_2

class TabSelectionFlow(
    private val owner: MainTabViewModel,
    private val kind: Int,
) : j_2<Any?> {
    override suspend fun j(value: Any?) {
        when (kind) {
            // A value of the wrong type makes the cast throw ClassCastException.
            0 -> selectTab(value as NewsDestination)
            else -> owner.logoutEvent.n(null, value as Boolean)
        }
    }

    suspend fun selectTab(w: NewsDestination) {
        val pendingGenre = w as? NewsTabNavigation

        if (pendingGenre != null) {
            val genreTopTabId = m1_2.s(owner.genreTopFlow)
            if (genreTopTabId == pendingGenre.tabId) {
                val currentTabs = m1_2.s(owner.tabIds)
                val index = currentTabs.indexOfFirst { it == pendingGenre.tabId }
                // Navigation is emitted only for the genre top tab when it is present. An index of
                // -1 is skipped.
                if (index >= 0) {
                    d_2.g()
                    owner.navigationEvents.j(index)
                }
            }
        }

        // 選択処理の有無にかかわらずタブ一覧を取得し直して判定する
        val allTabs = m1_2.s(owner.tabIds)
        // ConfigHolder reaches userEvents only for a tab navigation that is not excluded and whose
        // tab is absent from the fresh list.
        if (pendingGenre == null || pendingGenre.isExcluded() ||
            allTabs.contains(pendingGenre.tabId)
        ) {
            return
        } else {
            owner.userEvents.j(ConfigHolder)
        }
    }
}
