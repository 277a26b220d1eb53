package com.ixvano.android.dmenunews.ui.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.main.MainViewModel
import app.ui3.UiHelpers
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity

/**
 * MainFragment's screen: the main frame (UiHelpers.HomeScreen) over the fragment's MainViewModel. The top bar's
 * search and settings actions start SearchNewsActivity and SettingActivity; the other header callbacks do nothing.
 */
@Composable
fun MainScreen(viewModel: MainViewModel = hiltViewModel()) {
    val context = LocalContext.current
    UiHelpers.HomeScreen(
        {}, {}, { context.startActivity(SearchNewsActivity.getIntent(context)) }, {}, {}, {},
        { context.startActivity(SettingActivity.getIntent(context)) }, {}, Modifier, viewModel, currentComposer, 0,
    )
}
