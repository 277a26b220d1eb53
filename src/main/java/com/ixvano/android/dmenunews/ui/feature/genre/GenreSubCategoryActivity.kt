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
import androidx.compose.material.icons.outlined.Error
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
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.ixvano.android.dmenunews.BuildConfig
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.feature.edition.OldEditionContentUnit
import com.ixvano.android.dmenunews.ui.feature.edition.applyCommonBaseLayout
import dagger.hilt.android.AndroidEntryPoint
import errordialog.ErrorDialogHandler
import genre.GenreSubCategoryAction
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

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    private val viewModel: GenreSubCategoryViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ErrorDialogHandler

    @Inject
    lateinit var settingsObserver: SettingsObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installCrashHandler()
        setContent {
            GenreSubCategoryContent()
        }
        // The error dialog observer is attached after setContent and is bound to this activity.
        errorDialogHandler.observeActivity(this@GenreSubCategoryActivity)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun GenreSubCategoryContent() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // This is null when no back-press dispatcher owner is provided; in that case the back
            // button does nothing.
            val onBackDispatcher =
                LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

            // The top bar state is remembered, so its collapse offset survives recomposition.
            val scrollBehavior =
                TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                    rememberTopAppBarState()
                )
            val listState = rememberLazyListState()
            // items is read from a StateFlow, so the list starts with the view model's current
            // value instead of an empty default.
            val items by viewModel.items.collectAsState()

            Scaffold(
                topBar = {
                    CenterAlignedTopAppBar(
                        title = {
                            Text(
                                text = viewModel.title,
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
                        actions = {
                            if (BuildConfig.DEBUG) {
                                // This action exists only in debug builds. It asks the view model
                                // to show an error dialog for this activity.
                                IconButton(onClick = {
                                    viewModel.action(GenreSubCategoryAction.ForceErrorDialog(this@GenreSubCategoryActivity))
                                }) {
                                    Icon(
                                        Icons.Outlined.Error,
                                        contentDescription = stringResource(R.string.description_error_dialogbox)
                                    )
                                }
                            }
                        },
                        scrollBehavior = scrollBehavior
                    )
                },

                ) { innerPadding ->

                val pullToRefreshState = rememberPullToRefreshState()
                // The effect enters composition only while a refresh is in progress. endRefresh
                // clears isRefreshing after the reload, which removes the effect. The next pull
                // therefore starts a fresh LaunchedEffect, even though its key is the constant
                // true.
                if (pullToRefreshState.isRefreshing) {
                    LaunchedEffect(true) {
                        viewModel.action(GenreSubCategoryAction.LoadSubList(android.util.Log.WARN))
                        pullToRefreshState.endRefresh()
                    }
                }

                // The pull-to-refresh connection is attached to the Column so that scrolling the
                // list at its top drives the refresh gesture.
                Column(
                    Modifier
                        .fillMaxSize()
                        .nestedScroll(pullToRefreshState.nestedScrollConnection)
                ) {
                    // The same list unit as the old edition screen is used, with list actions
                    // passed straight to the view model.
                    OldEditionContentUnit(
                        listState = listState,
                        onAction = {
                            viewModel.action(it)
                        },
                        items = items,
                        modifier = Modifier
                            .applyCommonBaseLayout(true)
                    )
                }

            }

        }
    }

    companion object
}
