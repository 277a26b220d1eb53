/*
 * Shows the timeline of news found for one word in one category. The view model exposes the word,
 * the category id and the timeline state, and each tapped item goes to handleItemClick with the
 * view model's click handler, the category and this activity's screen name. The activity is its
 * own AnalyticsParameterSource, so that screen name travels with every click. Hilt fills the
 * @Inject fields inside super.onCreate, so onCreate reads them only after that call.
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
import analytics.source.AnalyticsParameterSource
import app.analytics2.AnalyticsService
import app.crash.installCrashHandler
import app.settings4.SettingsObserver
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.click.handleItemClick
import app.news.ui.SearchNewsResultViewModel
import app.news.ui.SearchResultIntents
import display.keys.CategoryDisplayId

@AndroidEntryPoint
class SearchNewsResultActivity: ComponentActivity(), AnalyticsParameterSource, GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Added at construction so member injection runs inside super.onCreate, before any @Inject
        // field is read.
        addOnContextAvailableListener(ActivityMemberInjector(this, 22))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * viewModels() uses this factory, so SearchNewsResultViewModel is built by Hilt's activity
     * factory around the platform default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Every instance reports the same screen name. It is passed with each tapped news item below.
     */
    override fun getAnalyticsParameter(): ScreenName = SearchNewsResult

    /**
     * Intent building is delegated to SearchResultIntents, so the extras keys live there and
     * callers supply only the string category id and the word.
     */
    companion object {
        /**
         * The extras name the category whose timeline is shown and the searched word as its title.
         */
        fun createIntent(context: Context, categoryId: String, keywordTitle: String): Intent =
            SearchResultIntents.createIntent(context, categoryId, keywordTitle)
    }

    /**
     * Lazy: the view model is created on its first read inside setContent, after injection has
     * finished.
     */
    private val viewModel by viewModels<SearchNewsResultViewModel>()
    @Inject
    lateinit var settingsObserver: SettingsObserver

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installCrashHandler()

        setContent {
            // Each click wraps viewModel.categoryId in a new CategoryDisplayId, so the reported
            // category is always the one whose timeline is shown. Back finishes only this screen.
            SearchResultScreen(
                searchWord = viewModel.keywordTitle,
                timeline = viewModel.timelineState,
                onBackClick = { finish() },
                onNewsItemClick = { item ->
                    handleItemClick(
                        viewModel.timelineItemClickHandler,
                        this@SearchNewsResultActivity,
                        CategoryDisplayId(viewModel.categoryId),
                        item,
                        this@SearchNewsResultActivity.analyticsParameter,
                        null
                    )
                },
                analyticsService = analyticsService,
                settingsObserver = settingsObserver
            )
        }
        // Runs after setContent, when super.onCreate has already injected errorDialogHandler.
        errorDialogHandler.observeActivity(this)
    }
}
