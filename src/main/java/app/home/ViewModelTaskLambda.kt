/*
 * Extension functions that MainTabViewModel runs as startup and dialog steps. Several first reset
 * an event flow and then ask launchProcessService to run the process registered for a trigger
 * class, so the reset is emitted before the next dialog process starts. awaitStartupIfReady reads
 * the view model's hasLoaded flag and sets it on its first call.
 */
package app.home

import androidx.lifecycle.viewModelScope
import dialog.events.DAccountLoginDialogTrigger
import dialog.events.LoginTutorialTrigger
import dialog.events.ShowKeywordRecommend
import dialog.events.TabSortTutorialTrigger
import dispatch.TaggedHolder
import kotlinx.coroutines.launch

// Waits for the launch process only once the tab was loaded before or the app has already launched.
suspend fun MainTabViewModel.awaitStartupIfReady() {
    val initialized = launchProcessService.initialized.get()
    val locked = launchProcessService.processMutex.isLocked
    val launched = launchProcessService.launchState.isLaunched
    val alreadyLoaded = hasLoaded
    if (!alreadyLoaded) {
        hasLoaded = true
    }
    // Only the first call on a view model, before the app has launched, counts as a first load and
    // skips the wait. Because hasLoaded is set just above, a later call waits whenever the service
    // is initialized and its mutex is unlocked.
    val firstLoad = !alreadyLoaded && !launched
    TaggedHolder.logError()
    if (initialized && !locked && !firstLoad) {
        launchProcessService.waitForStartup()
    }
}

suspend fun MainTabViewModel.runAccountLoginDialogProcess() { launchProcessService.runProcessForClass(DAccountLoginDialogTrigger::class.java, null) }

/**
 * Collecting suspends the caller until the flow completes or the calling coroutine is cancelled.
 */
suspend fun MainTabViewModel.collectDeepLinks() { deepLinkFlow.collect(MainTabFlowCollector(this, 0)) }

suspend fun MainTabViewModel.collectLoginStatus() { streamDaccountLoggedInUseCase.getStatus()
            .collect(MainTabFlowCollector(this, 1)) }

suspend fun MainTabViewModel.clearReordered() { isReordered.emit(false) }

suspend fun MainTabViewModel.resetKeywordRecommendSkip() { resetKeywordRecommendSkipUseCase.invoke() }

suspend fun MainTabViewModel.markKeywordRecommendNeverDisplayed() { markKeywordRecommendNeverDisplayedUseCase() }

suspend fun MainTabViewModel.clearPendingTabState() { TaggedHolder.logError()
                pendingTabState.value = null }

suspend fun MainTabViewModel.retryAchieveMission() { retryAchieveMissionUseCase.invoke() }

/**
 * The retry reset runs in a separate coroutine on viewModelScope, so the login dialog process does
 * not wait for it and may start before the reset is emitted.
 */
suspend fun MainTabViewModel.resetRetryAndShowAccountLogin() { viewModelScope.launch {
                resetRetryEvent()
            }
                launchProcessService.runProcessForClass(DAccountLoginDialogTrigger::class.java, null) }

/**
 * If emitting null fails, the exception is logged and swallowed, so the keyword recommend process
 * still runs.
 */
suspend fun MainTabViewModel.clearKeywordDialogAndShowRecommend() { try {
              setKeywordDialogEvent.emit(null)
					} catch (e: Exception) { TaggedHolder.logException() }
							launchProcessService.runProcessForClass(ShowKeywordRecommend::class.java, null) }

suspend fun MainTabViewModel.clearLoginEventAndShowTutorial() { _loginEvent.emit(false)
            launchProcessService.runProcessForClass(LoginTutorialTrigger::class.java, null) }

suspend fun MainTabViewModel.clearDeleteTabAndShowTabSortTutorial() { deleteTabEvent.emit(false)
						launchProcessService.runProcessForClass(TabSortTutorialTrigger::class.java, null) }

suspend fun MainTabViewModel.resetRetryEvent() { try {
                    retryEvent.emit(false)
                } catch (e: Exception) {
                    TaggedHolder.logException()
                } }
