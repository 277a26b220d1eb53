/*
 * Holds the latest screen error state in a state flow and pushes its screen name to observing
 * activities or fragments that report page views. Writers replace the whole state. Observers
 * collect for the lifetime of their scope, so each attached screen gets the current value at start
 * and every later change. Nothing is pushed while the state is still the default.
 */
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

/**
 * The error dialog handler of the current screen. Callers name the state call show, handle,
 * showError, showErrorDialog or send and the observe calls attachActivity/attachFragment; all
 * reach updateScreen and observeActivity/observeFragment.
 */
class ScreenTracker {

    /**
     * Starts as UiState.Default, which is not an ErrorState, so observers ignore it until the
     * first update.
     */
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState.Default)

    fun updateScreen(screenName: ScreenName, defaults: DialogSetting?) {
        // Replaces the state outright; a state flow drops a value equal to the current one, so a
        // repeated call may not reach observers.
        _state.update { ErrorState(screenName, defaults) }
    }

    fun observeFragment(fragment: Fragment) {
        // Collection stops when the fragment's view is destroyed; viewLifecycleOwner throws if
        // called before the view exists.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // A screen that isn't an AnalyticsPageview still collects but ignores every state.
            _state.collect { s ->
                (s as? ErrorState)?.let {
                    (fragment as? AnalyticsPageview)?.setScreenName(it.screenName)
                }
            }
        }
    }

    fun observeActivity(activity: ComponentActivity) {
        // Cancelled when the activity is destroyed; attaching the same activity twice launches two
        // collectors.
        activity.lifecycleScope.launch {
            _state.collect { s ->
                (s as? ErrorState)?.let {
                    (activity as? AnalyticsPageview)?.setScreenName(it.screenName)
                }
            }
        }
    }

    fun show(screenName: ScreenName, defaults: DialogSetting?) = updateScreen(screenName, defaults)

    fun handle(screenName: ScreenName, defaults: DialogSetting?) = updateScreen(screenName, defaults)

    fun showError(screenName: ScreenName, defaults: DialogSetting?) = updateScreen(screenName, defaults)

    fun showErrorDialog(screenName: ScreenName, defaults: DialogSetting?) = updateScreen(screenName, defaults)

    fun send(screenName: ScreenName, defaults: DialogSetting?) = updateScreen(screenName, defaults)

    fun attachActivity(activity: ComponentActivity) = observeActivity(activity)

    fun attachFragment(fragment: Fragment) = observeFragment(fragment)
}
