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
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchNewsResultActivity: ComponentActivity(), AnalyticsParameterSource, GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityMemberInjector(this, 22))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Every instance reports the same screen name. It is passed to onNewsItemClick, loadNews and
     * onFinish below.
     */
    override fun getAnalyticsParameter(): ScreenName = SearchNewsResult

    companion object {
        /**
         * Key under which start() stores the search word. Whatever reads the word back must use
         * the same key.
         */
        private const val EXTRA_SEARCH_WORD: String = "EXTRA_SEARCH_WORD"

        /**
         * No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity. A non-Activity
         * context makes startActivity throw.
         */
        fun start(context: Context, searchWord: String) {
            Intent(context, SearchNewsResultActivity::class.java).apply {
                putExtra(EXTRA_SEARCH_WORD, searchWord)
            }.also {
                context.startActivity(it)
            }
        }
    }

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
            SearchResultScreen(
                searchNewsState = viewModel.searchNewsState,
                recommendSearchPagerState = viewModel.recommendSearchPagerState,
                searchWord = viewModel.searchWord,
                onBackClick = { finish() },
                onNewsItemClick = { newsContentType, eyeCatchUrl, newsId ->
                    viewModel.onNewsItemClick(
                        this@SearchNewsResultActivity.analyticsParameter,
                        newsContentType,
                        eyeCatchUrl,
                        newsId
                    )
                },
                onSearchClick = { keyword ->
                    viewModel.recommendSearch(word = keyword)
                },
                onSearchTextChange = {
                    viewModel.updateSearchWord(it)
                },
                onLoadNewsList = {
                    viewModel.loadNews(this@SearchNewsResultActivity.analyticsParameter)
                },
                onRecommendTabClick = viewModel::onRecommendTabClick,
                onTabDoubleClick = viewModel::onTabDoubleClick
            )
        }
        errorDialogHandler.observeActivity(this)
    }

    /**
     * onDestroy also runs on configuration changes while the view model survives them. onFinish is
     * therefore launched on every rotation, not only when the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Runs in the view model's own scope so it outlives this activity
        with(viewModel) {
            coroutineScope.launch {
                onFinish(
                    screenName = SearchNewsResult
                )
            }
        }
    }
}
