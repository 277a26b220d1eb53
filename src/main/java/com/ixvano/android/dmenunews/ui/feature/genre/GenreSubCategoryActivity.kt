/*
 * Lists the sub categories of one genre category, with a collapsing top bar, pull-to-refresh, a
 * note about the first added sub category, and error text. The view model supplies the category
 * name, a loading, loaded or error uiState, and the first-added state. The UI sends back reloads,
 * sub category taps and dismissal of the note. The error dialog handler is attached after the
 * content is set. Callers get the start intent from buildIntent in the companion, which delegates
 * to GenreSubCategoryIntents.
 */
package com.ixvano.android.dmenunews.ui.feature.genre

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.feature.edition.OldEditionContentUnit
import com.ixvano.android.dmenunews.ui.feature.edition.applyCommonBaseLayout
import dagger.hilt.android.AndroidEntryPoint
import errordialog.ErrorDialogHandler
import app.genre.ui.ErrorResult
import app.genre.ui.GenreSubCategoryIntents
import app.genre.ui.GenreSubCategorySelectState
import app.genre.ui.LoadedResult
import app.genre.ui.LoadingResult
import app.ranking.GenreCategory
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.genre.ui.GenreSubCategoryViewModel
import app.crash.installCrashHandler
import javax.inject.Inject
import app.settings4.SettingsObserver

/**
 * メディア配信IDコンテンツ一覧画面
 *
 */
@AndroidEntryPoint
class GenreSubCategoryActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityMemberInjector(this, 28))
    }

    /**
     * Delegates to the lazily created componentManager.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Sends viewModels() through Hilt's activity factory, which falls back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    /**
     * Resolved lazily during the first composition.
     */
    private val viewModel: GenreSubCategoryViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ErrorDialogHandler

    @Inject
    lateinit var settingsObserver: SettingsObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed before setContent, so it is in place before the content is composed.
        installCrashHandler()
        setContent {
            GenreSubCategoryContent()
        }
        // Attached once the content has been set.
        errorDialogHandler.observeActivity(this@GenreSubCategoryActivity)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun GenreSubCategoryContent() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // Null when no dispatcher owner is provided; in that case the back arrow's tap does
            // nothing.
            val onBackDispatcher =
                LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

            // The remembered top bar state keeps the collapse offset across recompositions; the
            // behavior is passed to the CenterAlignedTopAppBar.
            val scrollBehavior =
                TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                    rememberTopAppBarState()
                )
            // Remembered, so the list's scroll position survives recomposition.
            val listState = rememberLazyListState()
            // uiState is read from a StateFlow, so the list starts with the view model's current
            // value instead of an empty default.
            val uiState by viewModel.uiState.collectAsState()

            // innerPadding is applied to the Column below, so the list starts under the top bar.
            Scaffold(
                topBar = {
                    CenterAlignedTopAppBar(
                        title = {
                            Text(
                                text = viewModel.genreCategory.name,
                                modifier = Modifier.semantics { heading() }
                            )
                        },
                        navigationIcon = {
                            IconButton(onClick = {
                                onBackDispatcher?.onBackPressed()
                            }) {
                                Icon(
                                    Icons.Rounded.ArrowBack,
                                    contentDescription = stringResource(R.string.back)
                                )
                            }
                        },
                        scrollBehavior = scrollBehavior
                    )
                },

                ) { innerPadding ->

                val pullToRefreshState = rememberPullToRefreshState()
                // Starts false. The pull callback sets it to true, and the effect below sets it
                // back once reload() returns. For example: pull → true → effect runs reload() →
                // false → effect leaves composition.
                var isRefreshing by remember { mutableStateOf(false) }
                // The effect enters composition only while a refresh is in progress. Clearing
                // isRefreshing after the reload removes the effect, so the next pull starts a
                // fresh LaunchedEffect, even though its key is the constant true.
                if (isRefreshing) {
                    // Keyed on a constant, so it does not restart while it stays in composition.
                    // Only leaving and re-entering composition runs it again.
                    LaunchedEffect(true) {
                        viewModel.reload()
                        isRefreshing = false
                    }
                }

                // The pull-to-refresh gesture is attached to the Column so that scrolling the
                // list at its top drives it.
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .pullToRefresh(isRefreshing, pullToRefreshState) { isRefreshing = true }
                ) {
                    // The first sub category ever added is noted above the list until the note is tapped.
                    val firstTabAdd by viewModel.firstTabAddDialog.collectAsState()
                    // Nothing is drawn while firstTabAdd is null. Tapping the note calls
                    // showFirstTabAddDialogEnd.
                    firstTabAdd?.let { added ->
                        Text(added.name + " " + stringResource(R.string.region_added),
                            Modifier.fillMaxWidth().clickable(onClick = viewModel::showFirstTabAddDialogEnd).padding(16.dp))
                    }
                    // Only LoadedResult supplies rows, so loading and error states show an empty
                    // list, and the loading indicator is visible only for LoadingResult. The click
                    // handler casts each row to GenreSubCategorySelectState, so a row of any other
                    // type throws ClassCastException.
                    OldEditionContentUnit(
                        listState = listState,
                        onAction = {
                            viewModel.onSubCategoryClick(it as GenreSubCategorySelectState)
                        },
                        items = (uiState as? LoadedResult)?.list.orEmpty(),
                        modifier = Modifier
                            .applyCommonBaseLayout(true),
                        visible = uiState is LoadingResult
                    )
                    // Shown below the list, which is empty in this state.
                    if (uiState is ErrorResult) {
                        Text(stringResource(R.string.genre_sub_category_error))
                    }
                }

            }

        }
    }

    companion object {
        /**
         * Passes the category and the isNurturing flag through unchanged to
         * GenreSubCategoryIntents.
         */
        fun buildIntent(context: Context, genreCategory: GenreCategory, isNurturing: Boolean): Intent =
            GenreSubCategoryIntents.buildIntent(context, genreCategory, isNurturing)
    }
}
