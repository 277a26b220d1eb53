package app.analytics

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import uistate.ErrorState
import uistate.UiState
import app.tabs3.DialogSetting
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScreenTracker {

    /**
     * Observers ignore the Default state, so nothing is reported until updateScreen is called.
     */
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState.Default)

    fun updateScreen(screenName: ScreenName, defaults: DialogSetting?) {
        _state.update { ErrorState(screenName, defaults) }
    }

    fun observeFragment(fragment: Fragment) {
        // Bound to the view lifecycle, so collection stops when the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            _state.collect { s ->
                (s as? ErrorState)?.let {
                    (fragment as? AnalyticsPageview)?.setScreenName(it.screenName)
                }
            }
        }
    }

    fun observeActivity(activity: ComponentActivity) {
        // Runs until the activity's lifecycle scope is cancelled, because collecting a StateFlow
        // never completes.
        activity.lifecycleScope.launch {
            _state.collect { s ->
                (s as? ErrorState)?.let {
                    (activity as? AnalyticsPageview)?.setScreenName(it.screenName)
                }
            }
        }
    }
}
