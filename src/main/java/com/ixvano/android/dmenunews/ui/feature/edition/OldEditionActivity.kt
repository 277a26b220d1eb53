/*
 * Shows a paged timeline of older editions in Compose. The view model's paging flow is collected
 * into lazy paging items, and each loaded item, itself a list, is flattened into one row list for
 * OldEditionContentUnit. A loading flag is derived from the view model's timeline state. A scroll
 * observer reads the last paged item when the list reaches its end, and taps go to handleItemClick
 * with this screen as the analytics screen. The component manager is created on demand under a
 * lock, and onCreate attaches the deep link handler and the error dialog handler after setting the
 * content.
 */
package com.ixvano.android.dmenunews.ui.feature.edition

import app.analytics2.AnalyticsService
import app.click.handleItemClick
import ads.source.types.TimelineItem
import display.keys.EditionsDisplayId
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.ixvano.android.dmenunews.analytics.parameter.OldEditionScreen
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch7.DeepLinkHandler
import errordialog.ErrorDialogHandler
import app.crash.installCrashHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import app.edition.ads.EditionTimelineViewModel
import app.edition.ads.LoadingEdition
import androidx.paging.compose.collectAsLazyPagingItems
import app.settings4.SettingsObserver
import analytics.source.AnalyticsParameterSource
import androidx.lifecycle.ViewModelProvider
import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * 旧版「合わせ読み」画面
 */
@AndroidEntryPoint
class OldEditionActivity : AppCompatActivity, AnalyticsParameterSource, GeneratedComponentManager<Any> {

    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed manager
     * written by another thread.
     */
    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null
    /**
     * Dedicated monitor used only to guard creation of activityComponentManager.
     */
    private val componentLock = Any()
    /**
     * Starts false; nothing in this class changes it.
     */
    var injected = false

    /**
     * Registration has to happen at construction, before onCreate dispatches context-available
     * callbacks.
     */
    constructor() {
        // The injection listener fills the @Inject fields in the first onCreate() callback.
        addOnContextAvailableListener(ActivityMemberInjector(this, 24))
    }

    /**
     * Final, so subclasses cannot replace the component lookup.
     */
    final override fun generatedComponent(): Any = getActivityComponentManager().generatedComponent()

    /**
     * Double-checked creation. The first null check avoids locking once the manager exists. The
     * second check covers a thread that waited on the lock while another thread created it, so at
     * most one manager is built.
     */
    fun getActivityComponentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here because the block above assigns it whenever it was null, and no code in
        // this class resets it.
        return activityComponentManager!!
    }

    /**
     * Sends viewModels() lookups through Hilt's activity factory, which falls back to the default
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Obtained lazily; its first use is inside the composition set in onCreate.
     */
    private val viewModel: EditionTimelineViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ErrorDialogHandler

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkHandler

    @Inject
    lateinit var settingsObserver: SettingsObserver

    /**
     * Returns the same screen constant that is passed to handleItemClick for taps.
     */
    override fun getAnalyticsParameter(): ScreenName = OldEditionScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent, so the handler is installed before the content is composed.
        installCrashHandler()
        setContent { OldEditionContent() }

        // Lets the deep link handler follow this activity's application lifecycle.
        deepLinkDispatcher.observeApplicationLifeCycle(this)
        errorDialogHandler.observeActivity(this)
    }

    /**
     * 全体コンテンツ
     *
     */
    @Composable
    private fun OldEditionContent() {
        // Fills the window with the theme background behind the timeline.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // Remembered, so the scroll position survives recomposition, and it is shared with the
            // end-of-list observer below.
            val listState = rememberLazyListState()
            // Captured during composition for the click handler, which needs a Context to open
            // targets.
            val context = LocalContext.current

            // Starts as an empty list until the editions timeline loads its first page.
            val pages = viewModel.editionTimelineFlow.collectAsLazyPagingItems()
            // itemSnapshotList.items leaves out placeholders, and flatten joins each page item's
            // list. For example, loaded items [a, b] and [c] become rows [a, b, c]. The result is
            // recomputed on every recomposition.
            val items = pages.itemSnapshotList.items.flatten()
            // Reading the last paged item once the list reaches its end lets paging request the next page.
            LaunchedEffect(pages, listState) {
                // Keyed on pages and listState, so it restarts if either instance changes. With 20
                // rows, a last visible index of 19 meets last >= total - 1 and triggers the read,
                // while 18 does not. The itemCount > 0 check keeps the index from becoming -1 on
                // an empty list.
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index to listState.layoutInfo.totalItemsCount }
                    .collect { (last, total) ->
                        if (last != null && last >= total - 1 && pages.itemCount > 0) pages[pages.itemCount - 1]
                    }
            }
            // visible is true only while the edition state is still loading. It starts false, so
            // the flag stays off until the first emission.
            val visible by viewModel.timelineItems.map { it is LoadingEdition }.collectAsState(initial = false)
            // A tapped row opens through the view model's timeline click handler (article, web or app link).
            OldEditionContentUnit(
                listState = listState,
                onAction = { item ->
                    (item as? TimelineItem)?.let { handleItemClick(viewModel.timelineItemClickHandler, context, EditionsDisplayId(), it, OldEditionScreen, null) }
                },
                items = items,
                visible = visible,
                modifier = Modifier.applyCommonBaseLayout(true)
            )
        }
    }

    companion object
}
