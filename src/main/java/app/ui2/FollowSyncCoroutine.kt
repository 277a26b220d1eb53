/*
 * Starts the follow tab effect with its final flag set to true, but only when enabled is set and
 * the tab id is "follow"; otherwise invoking it does nothing.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.followscreen.launchFollowTabEffect
import app.navigation.Navigator
import app.timeline2.FollowTimelineViewModel
import kotlinx.coroutines.CoroutineScope

class FollowSyncCoroutine(
    val enabled: Boolean,
    val tabId: String,
    val coroutineScope: CoroutineScope,
    val viewModel: FollowTimelineViewModel,
    val onSelect: (String) -> Unit,
    val onChange: (String) -> Unit,
    val navigator: Navigator,
    val selectedState: MutableState<Boolean>,
    val visibleState: State<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (enabled && tabId == "follow") {
            // The arguments come from the constructor in the same order that the mode 0 handler in
            // FollowEventHandler passes them.
            launchFollowTabEffect(
                coroutineScope,
                viewModel,
                onSelect,
                onChange,
                navigator,
                selectedState,
                visibleState,
                true
            )
        }
    }
}
