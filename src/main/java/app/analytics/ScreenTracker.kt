package app.analytics

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import uistate.ErrorState
import app.ui.util.ClassificationDefaults
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScreenTracker {

    /**
     * Observers ignore the Default state, so nothing is reported until updateScreen is called.
     */
    private val _state: MutableStateFlow<ErrorState> = MutableStateFlow(ErrorState.Default)

    fun updateScreen(screenName: ScreenName, defaults: ClassificationDefaults?) {
        _state.update { ErrorState.Screen(screenName, defaults) }
    }

    fun observeFragment(fragment: Fragment) {
        // Bound to the view lifecycle, so collection stops when the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            _state.collect { s ->
                (s as? ErrorState.Screen)?.let {
                    (fragment as? AnalyticsPageview)?.setScreenName(it.screenName)
                }
            }
        }
    }

    fun observeActivity(activity: k.g_2) {
        // Runs until the activity's lifecycle scope is cancelled, because collecting a StateFlow
        // never completes.
        activity.lifecycleScope.launch {
            _state.collect { s ->
                (s as? ErrorState.Screen)?.let {
                    (activity as? AnalyticsPageview)?.setScreenName(it.screenName)
                }
            }
        }
    }
}
