/*
 * Routes each upstream value to a tab-navigation result for the downstream collector, with a mode
 * fixed at construction choosing the path. Mode 0 reconciles the saved tab name and page in the
 * host's saved state handle with the active tab list and the host's pending page request, then
 * emits the resolved tab id. Mode 1 runs swipeToTab off the caller's thread and forwards its
 * result. Any other mode forwards a destination or its navigation form, adding a user tab first
 * for some destination types.
 */
package app.home

import app.keyword.model.KeywordRecommendDialogData
import app.log.LogHolder
import app.navigation.NavSelection
import app.navigation.NewsDestination
import app.navigation.NewsTabNavigation
import app.navigation.SettingTab
import app.navigation.TabSelection
import app.navigation.TabSwitch
import app.parallel.Tuple9
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class TabMoveFlow(
    private val next: FlowCollector<Any?>,
    private val host: MainTabViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> moveToTab(value as Triple<NewsDestination?, List<String>, *>)
            1 -> {
                val tuple = value as Tuple9<String, List<String>, Boolean, Boolean, Boolean, Boolean, Int?, Boolean, KeywordRecommendDialogData?>
                LogHolder.tagged.logError()
                // Only the swipeToTab computation runs on Dispatchers.Default; next.emit below
                // runs after withContext returns to the collector's context, which flows require
                // for emission.
                val result = withContext(Dispatchers.Default) {
                    swipeToTab(
                        activeTabs = tuple.s2,
                        viewModel = host,
                        tabCount = tuple.s7,
                        destinationTabId = tuple.s1,
                        isHomePage = tuple.s3,
                        isPushNavigation = tuple.s4,
                        isTabChanging = tuple.s5,
                        isSwipeNavigation = tuple.s6,
                        activeTabIndexFromParam = tuple.s8,
                        destination = tuple.s9,
                    )
                }
                next.emit(result)
            }
            else -> moveSelected(value as Pair<NewsDestination?, List<String>>)
        }
    }

    private suspend fun moveToTab(triple: Triple<NewsDestination?, List<String>, *>) {
        val destination = triple.first
        val activeTabs = triple.second
        val pendingRequest = host.pendingTabState
        val navHandle = host.savedStateHandle
        // A NewsTabNavigation is applied only when it is not pushed and its tab is active; it
        // clears the pending request and writes both tab name and page index.
        if (destination is NewsTabNavigation && !destination.isPushed()) {
            val destinationTabId = destination.tabId
            if (activeTabs.contains(destinationTabId)) {
                LogHolder.tagged.logError()
                pendingRequest.emit(null)
                val subGenre = destination.subGenre
                // clearPush is skipped only for genre_sports with a non-blank sub genre.
                if (destinationTabId != "genre_sports" || subGenre == null || subGenre.isBlank()) {
                    destination.clearPush()
                }
                MainTabViewModel.sendRecommendClickEvent(host, destination.pushType, destinationTabId)
                navHandle.set("extra_current_tab_name", destination.tabId)
                // Never -1 here, since contains was checked just above.
                val idx = activeTabs.indexOfFirst { it == destination.tabId }
                navHandle.set("extra_current_page", idx)
            }
        }
        Objects.toString(navHandle.get<String>("extra_current_tab_name"))
        LogHolder.tagged.logError()
        val currentTabId = navHandle.get<String>("extra_current_tab_name")
        if (currentTabId != null && activeTabs.contains(currentTabId)) {
            val targetIndex = activeTabs.indexOfFirst { it == currentTabId }
            try {
                val savedPage = navHandle.get<Int>("extra_current_page")
                // Example: tabs [a, b, c] with current tab b give targetIndex 1. With a saved page
                // of 0 and nothing pending, 0 becomes the pending request. If 1 is already
                // pending, the request is cleared instead.
                if ((savedPage == null || savedPage != targetIndex) && pendingRequest.value == null) {
                    Objects.toString(pendingRequest.value)
                    LogHolder.tagged.logError()
                    pendingRequest.emit(savedPage)
                } else {
                    val pendingOffset = pendingRequest.value
                    if (pendingOffset != null && pendingOffset == targetIndex) {
                        Objects.toString(pendingRequest.value)
                        LogHolder.tagged.logError()
                        pendingRequest.emit(null)
                    }
                }
                // The saved page is realigned to the current tab's index in every non-throwing
                // case.
                navHandle.set("extra_current_page", targetIndex)
            } catch (e: Exception) {
                e.message
                LogHolder.tagged.logError()
            }
        } else {
            LogHolder.tagged.logError()
            pendingRequest.emit(null)
            // The current tab is no longer active: fall back to the saved page, clamped to the last tab
            if (activeTabs.isNotEmpty()) {
                val currentPageIndex = navHandle.get<Int>("extra_current_page") ?: 0
                // Example: saved page 5 with three tabs clamps to 2, so the third tab becomes
                // current. With an empty list nothing is written.
                val clampedIndex = minOf(currentPageIndex, activeTabs.size - 1)
                navHandle.set("extra_current_tab_name", activeTabs[clampedIndex])
                navHandle.set("extra_current_page", clampedIndex)
            }
        }
        val resolvedCurrentTabId = navHandle.get<String>("extra_current_tab_name")
        val tabMoveName = resolvedCurrentTabId ?: ""
        "TabMove--- _combinedTargetTabId 遷移対象タブ " + tabMoveName
        LogHolder.tagged.logError()
        // Emits an empty string when no tab name is saved.
        val currentTabIdResolved = navHandle.get<String>("extra_current_tab_name") ?: ""
        next.emit(currentTabIdResolved)
    }

    /**
     * Reads the add-tab use case once and emits once per branch.
     */
    private suspend fun moveSelected(pair: Pair<NewsDestination?, List<String>>) {
        val addTabUseCase = host.addUserTabUseCase
        val destination = pair.first
        val tabList = pair.second
        when {
            // A pushed destination only becomes a navigation for NavSelection or SettingTab. Any
            // other pushed type, including NewsTabNavigation, emits null.
            destination != null && destination.isPushed() -> {
                when (destination) {
                    is NavSelection -> next.emit(destination.toNavigation())
                    is SettingTab -> next.emit(destination.toNavigation())
                    else -> next.emit(null)
                }
            }
            destination is NewsTabNavigation -> next.emit(destination)
            destination is TabSwitch -> {
                destination.clearPush()
                val userTab = destination.toUserTab()
                // TabSwitch is added at position tabList.size, while TabSelection below uses
                // addTab's own default position.
                addTabUseCase.addTab(userTab, tabList.size)
                next.emit(null)
            }
            destination is TabSelection -> {
                destination.clearPush()
                val userTab = destination.toUserTab()
                addTabUseCase.addTab(userTab)
                next.emit(null)
            }
            destination is SettingTab -> {
                addTabUseCase.addTab(destination.toUserTab(), tabList.size)
                // tabList was captured before addTab, so this tests whether the tab already
                // existed. clearPush runs after the emit here, whereas TabSwitch and TabSelection
                // clear before adding.
                if (tabList.contains(destination.tabId)) {
                    next.emit(destination.toNavigation())
                } else {
                    next.emit(destination)
                }
                destination.clearPush()
            }
            destination is NavSelection -> {
                addTabUseCase.addTab(destination.toUserTab())
                if (tabList.contains(destination.tabId)) {
                    next.emit(destination.toNavigation())
                } else {
                    next.emit(destination)
                }
                destination.clearPush()
            }
            else -> next.emit(pair.first)
        }
    }
}
