/*
 * Renders the added tabs of one UserTabType from the view model's uiState and hands every tap back
 * through the callbacks, keeping no state of its own; the view model decides what a tap changes,
 * and the screen redraws when uiState emits.
 */
package app.ui.usertab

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tabtype.UserTabType
import com.ixvano.android.dmenunews.R

/**
 * The added-user-tab screen, plainly: a top bar with back and the title of the tab type, then one row per added
 * region/keyword tab with its added mark; a row's tap goes to onUserTabSelection (delete or add back). The screen
 * view is reported once through onScreenTracked.
 */
@Composable
internal fun AddedUserTabScreen(
    viewModel: UserTabViewModel,
    onScreenTracked: (Boolean) -> Unit,
    onUserTabSelection: (UserTabWithSelectedState) -> Unit,
    onBack: () -> Unit,
) {
    // Each new uiState value recomposes the screen, so the list follows the view model without
    // further calls.
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { onScreenTracked(false) }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // clickable comes before padding, so the whole padded area takes the tap.
            Text("←", Modifier.clickable(onClick = onBack).padding(16.dp))
            Text(
                stringResource(
                    when (viewModel.userTabType) {
                        // The when is an expression over the enum, so a new UserTabType will not
                        // compile until it gets a title here.
                        UserTabType.REGION -> R.string.added_user_tab_title_region
                        UserTabType.KEYWORD -> R.string.added_user_tab_title_keyword
                    }
                ),
                Modifier.padding(vertical = 16.dp),
            )
        }
        // Binding the value to a local lets the smart cast to Loaded work; any other state shows
        // the loading text.
        when (val state = uiState) {
            is Loaded -> if (state.list.isEmpty()) {
                Text(stringResource(R.string.added_user_tab_empty), Modifier.padding(16.dp))
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    items(state.list) { tab ->
                        Row(Modifier.fillMaxWidth().clickable { onUserTabSelection(tab) }.padding(16.dp)) {
                            // weight(1f) takes the width left over, which pushes the added mark to
                            // the row's end.
                            Text(tab.userTab.name, Modifier.weight(1f))
                            if (tab.isSelected) Text(stringResource(R.string.region_added))
                        }
                    }
                }
            }
            else -> Text(stringResource(R.string.added_user_tab_loading), Modifier.padding(16.dp))
        }
    }
}
