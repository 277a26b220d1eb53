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
        addOnContextAvailableListener(ActivityMemberInjector(this, 21))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var settingsObserver: SettingsObserver

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel by viewModels<SearchViewModel>()

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SearchNewsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installCrashHandler()

        setContent {
            SearchScreen(
                searchPagerState = viewModel.searchPagerState,
                searchWord = viewModel.searchWord.value,
                valueUpdate = viewModel::updateSearchWord,
                recommendSearch = viewModel::recommendSearch,
                onBackClick = { finish() },
                onSearchClick = {
                    SearchNewsResultActivity.start(
                        context = this@SearchNewsActivity,
                        searchWord = it
                    )
                },
                popularTopWordsState = viewModel.popularTopWordsState,
                loadPopularTopWords = viewModel::loadPopularTopWords,
                onTabDoubleClick = viewModel::onTabDoubleClick
            )
        }
        // Registered once per onCreate, so a recreated activity registers again with the new
        // instance.
        errorDialogHandler.observeActivity(this)
    }
}
