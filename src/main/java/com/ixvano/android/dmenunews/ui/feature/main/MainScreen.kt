package com.ixvano.android.dmenunews.ui.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.main.MainViewModel
import app.tabs3.TabUpdateArgsFactory
import app.ui3.UiHelpers
import com.ixvano.android.dmenunews.analytics.parameter.MainScreenName
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity

/**
 * MainFragment's screen: the main frame (UiHelpers.HomeScreen) over the fragment's MainViewModel. The top bar's
 * search and settings actions start SearchNewsActivity and SettingActivity; the other header callbacks do nothing.
 * When the state names removed tabs (needShowForceUpdateRemoveTabs, set on a resume after the launch's remove-tab
 * process), the fragment shows the processed-tabs dialog over itself (the tree's app.main.CollectLambda kind 0
 * hands them on only when set).
 */
@Composable
fun MainScreen(viewModel: MainViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val view = LocalView.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val removeTabs = uiState.needShowForceUpdateRemoveTabs
    LaunchedEffect(removeTabs) {
        if (removeTabs != null) {
            TabUpdateArgsFactory.newInstance(removeTabs, MainScreenName)
                .show(view.findFragment<Fragment>().childFragmentManager, "processed_tabs_dialog")
        }
    }
    UiHelpers.HomeScreen(
        {}, {}, { context.startActivity(SearchNewsActivity.getIntent(context)) }, {}, {}, {},
        { context.startActivity(SettingActivity.getIntent(context)) }, {}, Modifier, viewModel, currentComposer, 0,
    )
}
