/*
 * Hosts the news search screen: Hilt fills the three @Inject fields, SearchViewModel supplies the
 * search state and history actions, and choosing a result calls search, which saves the category
 * and word to history and then opens SearchNewsResultActivity. Member injection happens inside
 * super.onCreate, so onCreate reads the injected fields only after that call. The view model is
 * created lazily through the Hilt factory on its first read inside setContent.
 */
package com.ixvano.android.dmenunews.ui.feature.search

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.crash.installCrashHandler
import app.news.ui.SearchViewModel
import app.tabs2.CategoryId
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.settings4.SettingsObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchNewsActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered at construction so the listener is in place before onCreate.
        // ComponentActivity runs context-available listeners inside super.onCreate, which is why
        // the @Inject fields can be used only after that call.
        addOnContextAvailableListener(ActivityMemberInjector(this, 21))
    }

    /**
     * The component is built on the first call, through the lazy componentManager, not when the
     * activity is constructed.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * viewModels() asks this factory, so SearchViewModel is created by Hilt's activity factory,
     * which wraps the platform default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var settingsObserver: SettingsObserver

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel by viewModels<SearchViewModel>()

    /**
     * Saves the word to the search history, then opens the result screen with the category id and
     * the word.
     */
    private fun search(categoryId: CategoryId, word: String) {
        // Runs in lifecycleScope, so the result screen starts only after saveSearchHistory has
        // returned within the same coroutine.
        lifecycleScope.launch {
            viewModel.saveSearchHistory(categoryId, word)
            // The result intent takes the category as a plain string, so only categoryId.id is
            // passed on, together with the unchanged word.
            startActivity(SearchNewsResultActivity.createIntent(this@SearchNewsActivity, categoryId.id, word))
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SearchNewsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installCrashHandler()

        setContent {
            // Back finishes only this activity. Retry and history deletion go straight to the view
            // model, and only onResultClick passes through search.
            SearchScreen(
                state = viewModel.state,
                results = viewModel.stateFlow,
                onSearchClick = viewModel::onTapSearchHistoryQuery,
                onBackClick = { finish() },
                onResultClick = { categoryId, word -> search(categoryId, word) },
                onDeleteHistory = viewModel::deleteSearchHistory,
                onRetry = viewModel::reload,
                analyticsService = analyticsService,
                settingsObserver = settingsObserver
            )
        }
        // Called after setContent, when super.onCreate has already injected errorDialogHandler.
        errorDialogHandler.observeActivity(this)
    }
}
