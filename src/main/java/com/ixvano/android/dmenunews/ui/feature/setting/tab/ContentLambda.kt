package com.ixvano.android.dmenunews.ui.feature.setting.tab

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics.event.EventTransitionNone
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsService
import app.screen.TabSortDelete
import app.setting.SettingTopBar
import app.settings4.SettingsObserver
import app.theme.AppTheme
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import kotlinx.coroutines.launch
import tabs.NavigateAction

/**
 * タブの並べ替え画面 of the activity that set this content: one row per user tab with up/down buttons (a non-sortable
 * tab's are off, and no tab moves past it, as the tree's list gives such a tab no handle); a move
 * hands the reordered list to the view model's handleTabSort, which saves it; a deletable tab's 削除 removes it through
 * the view model's deleteUserTabUseCase, logged as TabSortDelete (tabs.TabSelectHandler's pinned branch); under them the rows that open the
 * add-tab screens. (The tree's reorderable list, tabs.TabsContent, stays out.)
 */
@Composable
fun ContentLambda(preferences: AnalyticsService, navigator: SettingsObserver) {
    val activity = LocalContext.current as SettingTabSortActivity
    AppTheme(false, navigator.observeSettings(), preferences) {
        val tabs = activity.viewModel.tabs.collectAsState().value
        Column(Modifier.fillMaxSize()) {
            SettingTopBar(stringResource(R.string.setting_tab_edit), stringResource(R.string.back)) { activity.finish() }
            Column(Modifier.verticalScroll(rememberScrollState())) {
                tabs.forEachIndexed { index, tab ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                        Text(tab.name, Modifier.weight(1f))
                        TextButton(onClick = { move(activity, tabs, index, index - 1) }, enabled = canMove(tabs, index, index - 1)) {
                            Text(stringResource(R.string.setting_tab_up))
                        }
                        TextButton(onClick = { move(activity, tabs, index, index + 1) }, enabled = canMove(tabs, index, index + 1)) {
                            Text(stringResource(R.string.setting_tab_down))
                        }
                        if (tab.isDeletable) {
                            TextButton(onClick = {
                                val viewModel = activity.viewModel
                                viewModel.viewModelScope.launch { viewModel.deleteUserTabUseCase(tab.id) }
                                preferences.send(EventTransitionNone(SettingTabTop, TabSortDelete.INSTANCE, tab.name, UserAction.Click))
                            }) {
                                Text(stringResource(R.string.setting_tab_delete))
                            }
                        }
                    }
                }
                // The add-tab rows open the keyword, area, media and genre screens (tabs.NavigateAction kinds 0, 1, 3, 2).
                listOf(R.string.setting_tab_add_keyword to 0, R.string.setting_tab_add_area to 1, R.string.setting_tab_add_media to 3, R.string.setting_tab_add_genre to 2).forEach { (label, kind) ->
                    TextButton(onClick = NavigateAction(activity, preferences, kind), Modifier.padding(horizontal = 8.dp)) {
                        Text(stringResource(label))
                    }
                }
            }
        }
    }
}

/** A tab moves only when it and the tab whose place it takes are sortable: a non-sortable tab stays where it is. */
private fun canMove(tabs: List<app.ranking.UserTab>, from: Int, to: Int) =
    to in tabs.indices && tabs[from].isSortable && tabs[to].isSortable

private fun move(activity: SettingTabSortActivity, tabs: List<app.ranking.UserTab>, from: Int, to: Int) {
    if (!canMove(tabs, from, to)) return
    val sorted = tabs.toMutableList()
    sorted.add(to, sorted.removeAt(from))
    activity.viewModel.handleTabSort(sorted)
}
