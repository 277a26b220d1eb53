package app.region3

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.ranking.UserTab
import app.region2.AlphabeticalBarRegion
import app.region2.AreaRegion
import app.region2.PrefectureRegion
import app.settings4.SettingsObserver
import app.tabs2.TabId
import app.theme.ThemeHost
import app.usertab.AdCardLoader
import app.usertab.TimelineSyncTask
import app.usertab.UserTabFetcher
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.region.CityRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity
import com.ixvano.android.dmenunews.ui.feature.region.PrefectureRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.region.SearchKeywordRegionsActivity
import kotlinx.coroutines.launch

/*
 * The region activities' screens as their setContent calls them, in the app theme. The tree's content lambdas
 * of these activities (AreaRegionsContent, CityRegionsScreenContent, LocationsContent, PrefectureRegionsContent,
 * RegionsComposeLambda) read a later view-model shape and call layouts that have no body in the tree; these
 * screens draw the view models' own state plainly: one row per item (a city list's "bar" items as headings), and
 * a row's click opens the next region screen or adds/removes the region's tab.
 */

@Composable
fun AreaRegionsContent(
    viewModel: AreaRegionsViewModel,
    analyticsService: AnalyticsService,
    errorDialogHandler: ScreenTracker,
    uiEventHandler: SettingsObserver,
) {
    val activity = LocalContext.current as AreaRegionsActivity
    ThemeHost.ThemedContainer(false, uiEventHandler.observeSettings(), analyticsService) {
        val state by viewModel.areas.collectAsState()
        RegionList(stringResource(R.string.setting_tab_add_area), activity::finish) {
            // The header's added-tab link, keyword search and current location: AreaRegionsClickHandler kinds 0, 1, 2.
            row(activity.getString(R.string.added_user_tab_title_region), AreaRegionsClickHandler(activity, 0))
            row(activity.getString(R.string.region_search_keyword), AreaRegionsClickHandler(activity, 1))
            row(activity.getString(R.string.region_current_location), AreaRegionsClickHandler(activity, 2))
            when (val areas = state) {
                is AreaRegionsLoadedState -> items(areas.list.filterIsInstance<AreaRegion>()) { area ->
                    RegionRow(area.title) {
                        activity.startActivity(PrefectureRegionsIntents.createIntent(activity, area.regionId, area.title))
                    }
                }
                is AreaRegionsErrorState -> message(activity.getString(R.string.region_load_error), viewModel::retry)
                else -> message(activity.getString(R.string.region_loading))
            }
        }
    }
}

@Composable
fun CityRegionsScreenContent(
    viewModel: CityRegionsViewModel,
    errorDialogHandler: ScreenTracker,
    uiEventHandler: SettingsObserver,
    onBackPressed: () -> Unit,
) {
    val activity = LocalContext.current as CityRegionsActivity
    ThemeHost.ThemedContainer(false, uiEventHandler.observeSettings(), activity.analyticsService) {
        val state by viewModel.uiState.collectAsState()
        val firstAdded by viewModel.firstTabAddDialogState.collectAsState()
        // The first region ever added is noted above the list, as the media screen does, until the note is tapped.
        val note: @Composable () -> Unit = { FirstAddNote(firstAdded, viewModel::showFirstTabAddDialogEnd) }
        // A new state lays the list out afresh: under the test host the lazy list kept its first item count.
        key(state) { RegionList(activity.intent.getStringExtra("prefecture_region_title") ?: "", onBackPressed, note) {
            when (val cities = state) {
                is CityRegionsLoadedState -> items(cities.list.filterIsInstance<CityItem>()) { item ->
                    // A "bar" item (the overall heading over the prefecture's own row, and each kana heading) is a
                    // heading; the other items are the prefecture's and the cities' rows, marked when their tab is added.
                    if (item.city is AlphabeticalBarRegion) {
                        RegionHeading(item.city.title)
                    } else {
                        val id = item.city.regionId ?: viewModel.prefectureRegionId
                        RegionRow(item.city.title, item.selected) {
                            toggleRegionTab(activity, viewModel.addUserTabUseCase, viewModel.deleteUserTabUseCase, viewModel.checkAddedTabFlagUseCase, id, item.city.title, item.selected) {
                                viewModel.firstTabAddDialogState.value = it
                            }
                        }
                    }
                }
                is CityRegionsErrorState -> message(activity.getString(R.string.region_load_error), viewModel::retry)
                else -> message(activity.getString(R.string.region_loading))
            }
        } }
    }
}

@Composable
fun LocationsContent(
    viewModel: UserTabViewModel,
    errorDialogHandler: ScreenTracker,
    uiEventHandler: SettingsObserver,
) {
    val activity = LocalContext.current as LocationsActivity
    ThemeHost.ThemedContainer(false, uiEventHandler.observeSettings(), activity.analyticsService) {
        val state by viewModel.tabsState.collectAsState()
        // The first region ever added (LoadedState.userTab) is noted above the list until the note is tapped.
        val note: @Composable () -> Unit = { FirstAddNote((state as? LoadedState)?.userTab, viewModel::showFirstTabAddDialogEnd) }
        RegionList(stringResource(R.string.region_current_location), activity::finish, note) {
            when (val locations = state) {
                is LoadedState -> items(listOf(locations.location) + locations.closeLocation) { info ->
                    RegionRow(info.location.title, info.isCurrent) {
                        toggleRegionTab(activity, viewModel.addUserTabUseCase, viewModel.deleteUserTabUseCase, viewModel.checkAddedTabFlagUseCase, info.location.id, info.location.title, info.isCurrent) {
                            viewModel.selectedTabState.value = it
                        }
                    }
                }
                LocationNotFound -> message(activity.getString(R.string.region_not_found))
                is ErrorState -> message(activity.getString(R.string.region_load_error))
                else -> message(activity.getString(R.string.region_loading))
            }
        }
    }
}

@Composable
internal fun PrefectureRegionsContent(
    viewModel: PrefectureRegionViewModel,
    analyticsService: AnalyticsService,
    uiEventHandler: SettingsObserver,
) {
    val activity = LocalContext.current as PrefectureRegionsActivity
    ThemeHost.ThemedContainer(false, uiEventHandler.observeSettings(), analyticsService) {
        val state by viewModel.regionsState.collectAsState()
        RegionList(activity.intent.getStringExtra("area_region_title") ?: "", activity::finish) {
            val result = state
            when {
                result == null -> message(activity.getString(R.string.region_loading))
                result.isFailure -> message(activity.getString(R.string.region_load_error), viewModel::retry)
                else -> items(result.getOrThrow()) { prefecture: PrefectureRegion ->
                    RegionRow(prefecture.title) {
                        activity.startActivity(
                            CityRegionsIntentFactory.createCityRegionsIntent(activity, prefecture.regionId, prefecture.title)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun RegionsComposeLambda(
    viewModel: KeywordSearchViewModel,
    analyticsService: AnalyticsService,
    uiEventHandler: SettingsObserver,
) {
    val activity = LocalContext.current as SearchKeywordRegionsActivity
    ThemeHost.ThemedContainer(false, uiEventHandler.observeSettings(), analyticsService) {
        var keyword by rememberSaveable { mutableStateOf("") }
        val results = viewModel.addedTabsState.collectAsLazyPagingItems()
        val addedTabs by viewModel.addedTabs.collectAsState()
        val firstAdded by viewModel.addTabDialog.collectAsState()
        // Each new keyword is sent to the view model, which searches the region keywords for it.
        LaunchedEffect(keyword) {
            if (keyword.isNotBlank()) viewModel.tabAddRequests.emit(keyword)
        }
        Column(Modifier.fillMaxSize()) {
            TextField(
                value = keyword,
                onValueChange = { keyword = it },
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.region_search_keyword)) },
            )
            // The first region ever added is noted above the results until the note is tapped.
            FirstAddNote(firstAdded, viewModel::showFirstTabAddDialogEnd)
            LazyColumn(Modifier.fillMaxSize()) {
                items(results.itemCount) { index ->
                    results[index]?.contents?.forEach { region ->
                        val added = addedTabs.any { it.id.id == region.id.id }
                        RegionRow(region.title, added) {
                            toggleRegionTab(activity, viewModel.addUserTabUseCase, viewModel.deleteUserTabUseCase, viewModel.checkAddedTabFlagUseCase, region.id.id, region.title, added) {
                                viewModel.addTabDialog.value = it
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A region screen: a top bar with the back action and the title, the [header], then the rows. */
@Composable
private fun RegionList(title: String, onBack: () -> Unit, header: @Composable () -> Unit = {}, content: LazyListScope.() -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("←", Modifier.clickable(onClick = onBack).padding(16.dp))
            Text(title, Modifier.padding(vertical = 16.dp))
        }
        header()
        LazyColumn(Modifier.fillMaxSize(), content = content)
    }
}

@Composable
private fun RegionRow(title: String, added: Boolean = false, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(title, Modifier.weight(1f))
        if (added) Text(stringResource(R.string.region_added))
    }
}

/** The note of the first tab ever added, "<name> 追加済み", while [tab] is set; a tap ends it ([onEnd]). */
@Composable
private fun FirstAddNote(tab: UserTab?, onEnd: () -> Unit) {
    tab?.let { RegionRow(it.name + " " + stringResource(R.string.region_added), onClick = onEnd) }
}

/** A heading of the list: not clickable, over a divider. */
@Composable
private fun RegionHeading(title: String) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp), style = MaterialTheme.typography.labelLarge)
        HorizontalDivider()
    }
}

private fun LazyListScope.row(text: String, onClick: () -> Unit) = item { RegionRow(text, onClick = onClick) }

private fun LazyListScope.message(text: String, onRetry: (() -> Unit)? = null) = item {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text)
        if (onRetry != null) Text(stringResource(R.string.region_retry), Modifier.clickable(onClick = onRetry).padding(top = 8.dp))
    }
}

/**
 * A region row's click: removes the region's tab when it is added, else adds it after the first tab; the first tab the
 * user ever adds goes to [onFirstAdd].
 */
private fun toggleRegionTab(
    activity: ComponentActivity,
    addUserTabUseCase: AdCardLoader,
    deleteUserTabUseCase: TimelineSyncTask,
    checkAddedTabFlagUseCase: UserTabFetcher,
    id: String,
    title: String,
    added: Boolean,
    onFirstAdd: (UserTab) -> Unit = {},
) {
    activity.lifecycleScope.launch {
        if (added) {
            deleteUserTabUseCase(TabId(id))
        } else {
            val userTab = UserTab(TabId(id), title, isSortable = true, isDeletable = true, visited = false, showAddNoticeBanner = true)
            addUserTabUseCase(userTab, 1).onSuccess {
                checkAddedTabFlagUseCase().onSuccess { addedBefore -> if (addedBefore == false) onFirstAdd(userTab) }
            }
        }
    }
}
