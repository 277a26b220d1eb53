package com.ixvano.android.dmenunews.ui.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.main.MainViewModel
import app.ui3.UiHelpers

/**
 * MainFragment's screen: the main frame (UiHelpers.HomeScreen) over the fragment's MainViewModel. The header
 * actions have no handler in this reading: their callbacks do nothing.
 */
@Composable
fun MainScreen(viewModel: MainViewModel = hiltViewModel()) {
    UiHelpers.HomeScreen({}, {}, {}, {}, {}, {}, {}, {}, Modifier, viewModel, currentComposer, 0)
}
