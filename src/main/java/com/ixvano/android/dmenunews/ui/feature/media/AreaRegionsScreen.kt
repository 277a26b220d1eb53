package com.ixvano.android.dmenunews.ui.feature.media

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.media.ui.MediaListIntents
import app.ranking.MediaCategoryGroups
import app.theme.ThemeHost
import com.ixvano.android.dmenunews.R
import kotlinx.coroutines.launch

/*
 * AreaRegionsActivity's screen as its setContent calls it, in the app theme. The tree's content lambda
 * (app.media.ui.MediaScreenContent) calls the layout app.region.RegionScreens.AreaRegionsScreen, which has no body
 * in the tree: the media categories' region list is drawn plainly, one row per region category (opening its
 * media list), with a retry that reloads the categories as the lambda's retry action does.
 */
@Composable
fun AreaRegionsContent() {
    val activity = LocalContext.current as AreaRegionsActivity
    val viewModel = activity.viewModel
    ThemeHost.ThemedContainer(false, activity.sessionStore.observeSettings(), activity.analyticsTracker) {
        val state by viewModel._uiState.collectAsState()
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("←", Modifier.clickable(onClick = activity::finish).padding(16.dp))
                Text(stringResource(R.string.setting_tab_add_area), Modifier.padding(vertical = 16.dp))
            }
            val result = state as? Result<*>
            val groups = result?.getOrNull() as? MediaCategoryGroups
            LazyColumn(Modifier.fillMaxSize()) {
                when {
                    groups != null -> items(groups.regionCategories) { region ->
                        // A region category opens its media list (MediaListIntents).
                        Text(
                            region.name,
                            Modifier.fillMaxWidth().clickable {
                                activity.startActivity(MediaListIntents.createIntent(activity, region.id.id, region.name))
                            }.padding(16.dp),
                        )
                    }
                    result != null -> item {
                        Column(Modifier.padding(16.dp)) {
                            Text(stringResource(R.string.region_load_error))
                            Text(
                                stringResource(R.string.region_retry),
                                Modifier.clickable { viewModel.viewModelScope.launch { viewModel.events.emit(Unit) } }.padding(top = 8.dp),
                            )
                        }
                    }
                    else -> item { Text(stringResource(R.string.region_loading), Modifier.padding(16.dp)) }
                }
            }
        }
    }
}
