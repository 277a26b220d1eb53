/*
 * Startup steps for the main screen, all working on MainViewModel state: choosing the initial
 * tab's screen name, running the list intro dialog trigger, and refreshing content and editions.
 */
package app.main

import app.article.storage.MyListTab
import com.ixvano.android.dmenunews.analytics.parameter.MyListFavorite
import com.ixvano.android.dmenunews.analytics.parameter.MyPageHistory
import dialog.events.MyListIntroDialogTrigger

class MainLaunchTask (
    private val viewModel: MainViewModel
){

    suspend fun loadInitialTab() {
        val tab = viewModel.getInitialTabUseCase.getInitialTab()
        val screenName = if (tab == MyListTab.FAVORITE) MyListFavorite else  MyPageHistory

        // Only fills an empty lastParamState, so a screen name set earlier is kept.
        if (viewModel.lastParamState.value == null) {
            viewModel.lastParamState.value = screenName
        }
    }

    suspend fun launchMyListIntroDialog() {
        viewModel.launchProcessService.runProcessForClass(
            MyListIntroDialogTrigger::class.java, null
        )
    }

    suspend fun refreshContent() {
        val initialized = viewModel.launchProcessService.initialized.get()
        val hasLock = viewModel.launchProcessService.processMutex.isLocked
        val isHandled = viewModel.launchProcessService.launchState.isHandled == true
        val isLoading = viewModel.contentState.value == IdleItem
        val isLoadedBeforeLeave = viewModel.isLoaded

        // The flag is read into isLoadedBeforeLeave before it is set, so the first call sees false
        // and later calls see true.
        if (!isLoadedBeforeLeave) viewModel.isLoaded = true

        // Wait for startup only on a repeated load or an already handled launch
        if (initialized && !hasLock && (isLoadedBeforeLeave || isHandled) && isLoading) {
            viewModel.launchProcessService.waitForStartup()
        }

        // Runs whether or not the wait above happened.
        viewModel.reflectPendingDialogs()
    }

    suspend fun refreshTimeline() {
        viewModel.initializeEditionsUseCase()
    }
}
