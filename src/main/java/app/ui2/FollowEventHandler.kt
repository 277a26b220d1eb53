/*
 * Packs three Compose callbacks for the follow tabs into one function object, whose behaviour is
 * fixed by mode. Each public constructor sets mode and stores its arguments in the generic fields,
 * and invoke casts those fields back to the types that constructor put in. Mode 0 starts the
 * follow tab effect. Mode 1 is a DisposableEffect body that tracks the pager's page and reports
 * flicks. Mode 2 handles a tab click.
 */
package app.ui2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics2.AnalyticsService
import app.followscreen.launchFollowTabEffect
import app.followtab.FollowTabsUiState
import app.followtab.scrollToFollowTab
import app.navigation.Navigator
import app.screen.HomeTab
import app.screen.HomeTabTabSetting
import app.screenname.screenNameOf
import app.timeline2.FollowTimelineViewModel
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The fields hold different things in each mode. A change to a constructor's field mapping must
 * match the casts in that mode's branch of invoke, or the call fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class FollowEventHandler private constructor(
    val mode: Int,
    val host: Any?,
    val callback: Any?,
    val scope: Any?,
    val flagStateA: State<*>,
    val flagStateB: Any?,
    val flagStateD: Any?,
    val flagStateC: Any?,
) : (Any?) -> Any? {
    override operator fun invoke(index: Any?): Any? = when (mode) {
        0 -> {
            // The argument is the Boolean passed last to launchFollowTabEffect; the other
            // arguments come from the mode 0 constructor.
            launchFollowTabEffect(
                scope as CoroutineScope,
                host as FollowTimelineViewModel,
                callback as (String) -> Unit,
                flagStateB as (String) -> Unit,
                flagStateD as Navigator,
                flagStateC as MutableState<Boolean>,
                flagStateA as State<Boolean>,
                index as Boolean,
            )
            Unit
        }

        1 -> {
            // Here the argument is the DisposableEffectScope, and invoke returns the result of
            // onDispose, which the effect body must give back.
            val disposableEffectScope = index as DisposableEffectScope
            val tabsUiState = scope as FollowTabsUiState
            val pagerState = host as PagerState
            val analyticsService = callback as AnalyticsService
            val selectedTabId = flagStateC as MutableState<String>
            val isFlicking = flagStateB as MutableState<Boolean>
            val previousTabId = flagStateD as MutableState<String>
            val isTransitionSuppressed = flagStateA as State<Boolean>

            Timber.d("tabs=${tabsUiState.tabs.size} currentPage=${pagerState.currentPage}")
            val tabs = tabsUiState.tabs
            // When the pager's page is past the end of the tab list, e.g. page 0 with no tabs,
            // nothing is updated and only an empty disposal is registered.
            if (tabs.size <= pagerState.currentPage) {
                disposableEffectScope.onDispose { }
            } else {
                selectedTabId.value = tabs[pagerState.currentPage].tab.id
                Timber.d(
                    "isFlicking=${isFlicking.value} previous=${previousTabId.value} " +
                        "current=${tabs[pagerState.currentPage].tab.id}"
                )
                // A flick onto another tab is reported as a screen transition.
                if (previousTabId.value != tabs[pagerState.currentPage].tab.id && isFlicking.value) {
                    val previousId = previousTabId.value
                    // If the previous tab is no longer in the list, its name falls back to an
                    // empty string for screenNameOf.
                    val previousName = tabs.firstOrNull { it.tab.id == previousTabId.value }?.name
                    val from = screenNameOf(previousId, previousName ?: "", null)
                    val to = screenNameOf(
                        tabs[pagerState.currentPage].tab.id,
                        tabs[pagerState.currentPage].name,
                        null
                    )
                    // No event is sent when either screen name cannot be resolved or transitions
                    // are suppressed; e.g. previous "a", current page tab "b" and flicking set
                    // sends a Flick transition from a to b.
                    if (from != null && to != null && !isTransitionSuppressed.value) {
                        analyticsService.send(
                            EventTransition(
                                from,
                                to,
                                tabParameter = HomeTab(tabs[pagerState.currentPage].name),
                                userAction = UserAction.Flick
                            )
                        )
                    }
                }
                // Cleared whether or not an event was sent, so the next page change counts as a
                // flick only if the flag is set again.
                isFlicking.value = false
                disposableEffectScope.onDispose { }
            }
        }

        else -> {
            val analyticsService = host as AnalyticsService
            val onTabSettingsClicked = callback as () -> Unit
            val coroutineScope = scope as CoroutineScope
            val screenName = flagStateB as State<ScreenName>
            val pagerState = flagStateD as PagerState
            val tabsUiState = flagStateC as FollowTabsUiState
            val page = index as Int
            // The last tab opens the tab settings instead of scrolling to a page.
            if (page == (flagStateA.value as ImmutableList<*>).lastIndex) {
                analyticsService.send(
                    EventTransition(
                        screenName.value,
                        SettingTabTop,
                        tabParameter = HomeTabTabSetting,
                        userAction = UserAction.Click
                    )
                )
                onTabSettingsClicked()
            } else {
                // Scrolling suspends, so it runs in a new coroutine on the given scope rather than
                // inside this click callback.
                coroutineScope.launch {
                    scrollToFollowTab(pagerState, page, tabsUiState, analyticsService, screenName)
                }
            }
            Unit
        }
    }

    /**
     * Builds the tab click handler, whose invoke takes the clicked page as an Int.
     */
    constructor(
        analyticsService: AnalyticsService,
        onTabSettingsClicked: () -> Unit,
        coroutineScope: CoroutineScope,
        tabListState: State<ImmutableList<*>>,
        screenNameState: State<ScreenName>,
        pagerState: PagerState,
        tabsUiState: FollowTabsUiState
    ) : this(
        mode = 2,
        host = analyticsService,
        callback = onTabSettingsClicked,
        scope = coroutineScope,
        flagStateA = tabListState,
        flagStateB = screenNameState,
        flagStateD = pagerState,
        flagStateC = tabsUiState
    )

    /**
     * Builds the follow tab effect launcher, whose invoke takes the Boolean that is forwarded to
     * launchFollowTabEffect.
     */
    constructor(
        coroutineScope: CoroutineScope,
        viewModel: FollowTimelineViewModel,
        onSelect: (String) -> Unit,
        onChange: (String) -> Unit,
        navigator: Navigator,
        selectedState: MutableState<Boolean>,
        visibleState: MutableState<Boolean>
    ) : this(
        mode = 0,
        host = viewModel,
        callback = onSelect,
        scope = coroutineScope,
        flagStateA = visibleState,
        flagStateB = onChange,
        flagStateD = navigator,
        flagStateC = selectedState
    )

    /**
     * Builds the pager sync effect, whose invoke takes the DisposableEffectScope and returns its
     * disposal result.
     */
    constructor(
        tabsUiState: FollowTabsUiState,
        pagerState: PagerState,
        analyticsService: AnalyticsService,
        selectedTabId: MutableState<String>,
        isFlicking: MutableState<Boolean>,
        previousTabId: MutableState<String>,
        isTransitionSuppressed: MutableState<Boolean>
    ) : this(
        mode = 1,
        host = pagerState,
        callback = analyticsService,
        scope = tabsUiState,
        flagStateA = isTransitionSuppressed,
        flagStateB = isFlicking,
        flagStateD = previousTabId,
        flagStateC = selectedTabId
    )
}
