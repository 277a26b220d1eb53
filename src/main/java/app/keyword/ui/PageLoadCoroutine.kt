/*
 * Adds or removes a keyword as a user tab for two keyword screens, and holds two smaller suspend
 * helpers for a data store and a web view. When adding, each keyword-page function builds a
 * selected, deletable tab and passes it to attachAd. It then checks the added-tab flag and runs
 * the matching action on the main dispatcher. When removing, it deletes the tab by the same id.
 * Either way a success reloads user tabs and tab settings, while a failure goes to the error
 * dialog handler with that screen's analytics parameter.
 */
package app.keyword.ui

import ad.AdDisplayId
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordSearch
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionSearch
import app.ui.common.ComposeUtils
import content.model.Keyword2
import counter.CounterFlag
import app.badge.flow.FlowSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.legacymigration.LegacyMigrationCoroutine
import mainactions.TabFlagFailureAction
import region.RegionKeywordSearchViewModel
import app.state.MutableValue
import store.DataStoreHolder
import store.DataStoreScope
import app.store.DataStoreValue
import tabactions.TabAddedMainAction
import app.ranking.UserTab
import app.tabs2.TabId
import webview.WebViewClientImpl2
import webview.WebViewStateCollector

internal suspend fun loadPickupKeywordPage(
    viewModel: PickupKeywordsViewModel,
    shouldDeleteFromUserTabs: Boolean,
    keyword: Keyword2
) {
    val screen = viewModel.errorDialogHandler
    // The add-tab dialog state is reset before any use case runs, so it is cleared whether the add
    // or delete later succeeds or fails.
    viewModel.addTabDialogState.value = null
    val analyticsScreen = SettingTabKeywordSearch
    if (!shouldDeleteFromUserTabs) {
        // The tab id comes from keyword.info().value, the same id the delete branch removes, so
        // adding and then deleting one keyword targets one tab.
        val userTab: UserTab = UserTab(
            data = TabId(keyword.info().value),
            title = keyword.label(),
            selected = true,
            deletable = true,
            fixed = false,
            clickable = true
        )
        val addUserTabResult = AdDisplayId.attachAd(viewModel.addUserTabUseCase, userTab)
        addUserTabResult.onSuccess {
            // The flag is fetched only once the add has succeeded, and withContext waits for
            // whichever main-dispatcher action runs. The trailing integers 2 and 4 are passed as
            // they stand.
            val checkAddedTabFlagResult = viewModel.checkAddedTabFlagUseCase.fetchAndSync()
            checkAddedTabFlagResult.onSuccess { isAdded ->
                withContext(Dispatchers.Main, TabAddedMainAction(isAdded, viewModel, userTab, null, 2))
            }
            checkAddedTabFlagResult.onFailure {
                withContext(Dispatchers.Main, TabFlagFailureAction(viewModel, null, 4))
            }
            // These reloads follow the flag-check handlers and run whether the flag check
            // succeeded or failed.
            viewModel.userPropertyHandler.loadUserTabs()
            viewModel.userPropertyHandler.loadTabSettings()
        }
        addUserTabResult.onFailure {
            // On failure nothing is reloaded, and only the error handler is told, with
            // SettingTabKeywordSearch as the screen.
            screen.updateScreen(analyticsScreen, null)
        }
    } else {
        // Deleting skips the flag check; on success it reloads the same two lists as the add path.
        val deleteResult = viewModel.deleteUserTabUseCase.syncTimeline(TabId(keyword.info().value))
        deleteResult.onSuccess {
            viewModel.userPropertyHandler.loadUserTabs()
            viewModel.userPropertyHandler.loadTabSettings()
        }
        deleteResult.onFailure {
            screen.updateScreen(analyticsScreen, null)
        }
    }
}

/**
 * Works like loadPickupKeywordPage, but on the region view model with its addTabDialog,
 * SettingTabRegionSearch as the error screen and the integers 13 and 14 for the main-dispatcher
 * actions.
 */
internal suspend fun loadRegionKeywordPage(
    viewModel: RegionKeywordSearchViewModel,
    shouldDelete: Boolean,
    keyword: Keyword2
) {
    val screen = viewModel.errorDialogHandler
    viewModel.addTabDialog.value = null
    val analyticsScreen = SettingTabRegionSearch
    if (!shouldDelete) {
        val userTab: UserTab = UserTab(
            data = TabId(keyword.info().value),
            title = keyword.label(),
            selected = true,
            deletable = true,
            fixed = false,
            clickable = true
        )
        val executeOrNull = AdDisplayId.attachAd(viewModel.addUserTabUseCase, userTab)
        executeOrNull.onSuccess {
            val checkAddedTabFlagResult = viewModel.checkAddedTabFlagUseCase.fetchAndSync()
            checkAddedTabFlagResult.onSuccess { isAdded ->
                withContext(Dispatchers.Main, TabAddedMainAction(isAdded, viewModel, userTab, null, 13))
            }
            checkAddedTabFlagResult.onFailure {
                withContext(Dispatchers.Main, TabFlagFailureAction(viewModel, null, 14))
            }
            viewModel.userPropertyHandler.loadUserTabs()
            viewModel.userPropertyHandler.loadTabSettings()
        }
        executeOrNull.onFailure {
            screen.updateScreen(analyticsScreen, null)
        }
    } else {
        val deleteResult = viewModel.deleteUserTabUseCase.syncTimeline(TabId(keyword.info().value))
        deleteResult.onSuccess {
            viewModel.userPropertyHandler.loadUserTabs()
            viewModel.userPropertyHandler.loadTabSettings()
        }
        deleteResult.onFailure {
            screen.updateScreen(analyticsScreen, null)
        }
    }
}

internal suspend fun countStoredItems(
    scope: DataStoreScope,
    counter: CounterFlag,
    store: DataStoreHolder,
    value: Any?,
    fullRead: Boolean
) {
    // The counter is updated from the store's version counter before the closed check, so it
    // changes even when the call then throws.
    counter.value = store.versionCounter().load().toInt()
    // A closed scope stops the call here, before the migration read or any cache write.
    if (scope.closed.get()) {
        throw IllegalStateException("This scope has already been closed.")
    }
    ComposeUtils.readFileWithRecovery(scope.context, LegacyMigrationCoroutine(scope, value, null))
    if (fullRead) {
        // The cached state is written only when fullRead is true. Its hash falls back to 0 for a
        // null value and its version is the counter just loaded; for example, value null with a
        // counter of 5 caches (null, 0, 5).
        store.stateCache.setCurrentState(DataStoreValue(value, value?.hashCode() ?: 0, counter.value))
    }
}

/**
 * The String reloadOnLoad is handed to the collector as currentUrl, and the Boolean watermark as
 * its reloadOnLoad, so callers must match by position, not by name.
 */
internal suspend fun observeWebState(
    flow: FlowSource,
    value: MutableValue<Any?>,
    reloadOnLoad: String,
    watermark: Boolean,
    overrideUrl: android.webkit.WebView,
    controller: WebViewClientImpl2
) = flow.collect(
    WebViewStateCollector(
        value = value,
        currentUrl = reloadOnLoad,
        reloadOnLoad = watermark,
        overrideUrl = overrideUrl,
        controller = controller
    )
)
