/*
 * Shows the genre (media category) list in Compose. onCreate installs the crash handler and sets
 * content that collects the view model's uiState. That state is rendered through MediaCategoryUnit
 * with a remembered list state. Every action reported by that unit finishes the activity. The
 * @Inject fields are filled by the context-available listener registered in the initializer.
 */
package com.ixvano.android.dmenunews.ui.feature.genre

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsService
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
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import app.genre.ui.MediaCategoryViewModel
import app.crash.installCrashHandler
import javax.inject.Inject
import app.settings4.SettingsObserver

/**
 * ジャンル画面用Activity
 */
@AndroidEntryPoint
class GenreActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Must be registered before onCreate dispatches context-available callbacks, so the injected
     * fields are set in time.
     */
    init {
        addOnContextAvailableListener(ActivityMemberInjector(this, 27))
    }

    /**
     * Delegates to the lazily created componentManager.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Sends view model creation through Hilt's activity factory, which falls back to the default
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    /**
     * Resolved on first access, which happens during the first composition.
     */
    private val viewModel: MediaCategoryViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var settingsObserver: SettingsObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed before setContent, so it is in place before the content is composed.
        installCrashHandler()
        setContent {
            GenreActivityContent()
        }
    }

    @Composable
    private fun GenreActivityContent() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            val listState = rememberLazyListState()
            // Collected without an initial value, so uiState is a StateFlow. The screen starts
            // from its current value and recomposes on each new one.
            val item by viewModel.uiState.collectAsState()

            // The action argument is ignored, so any action from the unit closes this screen.
            MediaCategoryUnit(
                listState = listState,
                onAction = { finish() },
                items = item,
            )
        }
    }

    companion object
}
