package app.coroutines

// Kinds 0 (sports sub tabs) and 4 (focus) of DeepLinkSuspendTask, moved unchanged out of
// DeepLinkSuspendTask.kt (which keeps kinds 1, 2 (login flow sync) and 3, the deep-link route step): they read
// SportsSubTabViewModel (out) and the compose focus internals (app.focus.v_2, y2.*); nothing constructs them.

import androidx.lifecycle.viewModelScope
import app.ranking.GenreCategory
import app.focus.v_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import y2.i2_2
import y2.j1_2

internal suspend fun DeepLinkSuspendTask.invokeA() {
    val vm = first as SportsSubTabViewModel
    val tab = second as GenreCategory

    if (flag) {
        vm.timelineCacheRefresher.refreshCaches(tab, true)
    }

    vm.subTabUiState.reset()

    if (flag) {
        val list = vm.sportsSubTabListProvider.getSportsSubTabList()?.list
        vm.sportsSubTabLoader.loadSportsSubTabs(vm.subTabId, list)
    }

    if (!vm.refreshFlagState.value) {
        vm.viewModelScope.launch(block = RefreshAction(vm, 2))
    }
}

internal suspend fun DeepLinkSuspendTask.invokeE() {
    val focus = first as i2_2?
    val requester = second as v_2
    val enable = flag

    if (!enable) return
    delay(300L)

    if (focus != null) {
        (focus as j1_2).b()
    }
    v_2.a(requester)
}
