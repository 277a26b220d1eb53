package com.ixvano.android.dmenunews.ui.feature.genre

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
class GenreActivity : AppCompatActivity() {

    private val viewModel: MediaCategoryViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var settingsObserver: SettingsObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The crash handler is installed before setContent, so it covers the first composition.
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
            // The scroll position is remembered across recompositions.
            val listState = rememberLazyListState()
            // collectAsState() without an initial value only exists for StateFlow, so items always
            // has a current value.
            val item by viewModel.items.collectAsState()

            MediaCategoryUnit(
                listState = listState,
                onAction = { viewModel.action(it) },
                items = item,
            )
        }
    }

    companion object
}
