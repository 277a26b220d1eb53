/*
 * Runs one of eleven suspend bodies for screen effects, chosen by kind, each reading its inputs
 * back out of the four untyped slots d, s, c and doables. Each secondary constructor puts its
 * typed arguments into those slots in the order its bodies expect, so the same slot holds
 * different things per kind; for example, the tab constructor stores pagerState in d and
 * selectedIndex in s. Every body casts the slots unchecked, so pairing a constructor with the
 * wrong kind fails with a ClassCastException only when invoked. Several bodies do their work by
 * launching further coroutines rather than inline.
 */
package app.ui

import ads.source.types.TimelineItem
import ads.source.types.Article
import analytics.event.EventImpression
import analytics.event.EventTransitionNone
import analytics.value.ButtonIdHolder
import analytics.value.NoTransition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsService
import app.article.ArticleDetailViewModel2
import app.article.GestureTask
import app.callbacks.CoroutineUtils
import app.callbacks.GestureCallbacks
import app.coroutine.SelectionController
import app.coroutine.SelectionManager
import app.coroutines.SportsSubTabViewModel
import app.coroutines.TabScrollTask
import app.flow4.FeedViewModel
import app.genre.GenreTabUiState
import app.input.PointerSource
import app.pager.TabPagerState
import app.region3.SuspendTask
import app.timeline2.CategoryEmpty
import app.timeline2.CategoryLoaded
import app.timeline2.CategoryLoading
import app.timeline2.FollowTimelineViewModel
import app.timeline2.ScreenState
import app.ui.util.LoadingIndicator
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Suspend block shared by several screen effects; [kind] selects which body runs
 * and [d], [s], [c] and [doables] hold the values that body works on.
 */
class StateUpdateCoroutine(
    var d: Any?,
    val s: Any?,
    val c: Any?,
    val doables: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fixes kind 7; pagerState goes to d, selectedIndex to s, scope to c and tabState to doables.
     */
    constructor(
        selectedIndex: MutableState<Int?>,
        pagerState: TabPagerState,
        scope: CoroutineScope,
        tabState: MutableState<GenreTabUiState>
    ) : this(pagerState, selectedIndex, scope, tabState, 7)

    /**
     * Fills the slots for kinds 2 and 9: onChanged to d, flag to s, analytics to c, screenName to
     * doables; the caller passes which of the two kinds to run.
     */
    constructor(
        onChanged: (Boolean) -> Unit,
        analytics: AnalyticsService,
        flag: MutableState<Boolean>,
        screenName: State<ScreenName?>,
        kind: Int
    ) : this(onChanged, flag, analytics, screenName, kind)

    /**
     * Fixes kind 6 and leaves d null, since that body reads only s, c and doables.
     */
    constructor(
        source: PointerSource,
        callbacks: GestureCallbacks,
        controller: SelectionController
    ) : this(null, source, callbacks, controller, 6)

    /**
     * Fixes kind 10, which runs the else branch with scope in d and state in s.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: FeedViewModel,
        indicator: LoadingIndicator,
        state: MutableState<Any>
    ) : this(scope, state, viewModel, indicator, 10)

    /**
     * Fills the slots for kinds 4 and 5: screenName to d, viewModel to s, adsInfo to c, label to
     * doables.
     */
    constructor(
        viewModel: ViewModel,
        adsInfo: TimelineItem?,
        screenName: ScreenName?,
        label: String?,
        kind: Int
    ) : this(screenName, viewModel, adsInfo, label, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val mutableState = s as MutableState<Boolean>
                val param = d as ScreenName?
                if (param != null && !mutableState.value) {
                    (c as AnalyticsService).send(
                        EventImpression(
                            param,
                            ButtonIdHolder(1),
                            null, null, null, null, null, null, null, 1020
                        )
                    )
                    // Setting the flag makes the impression fire at most once while this state is
                    // held; the callback below still runs on every invocation.
                    mutableState.value = true
                }

                (doables as () -> Unit).invoke()
            }

            1 -> {
                val visible = d as State<Boolean>
                val article = s as Article
                p6.d_2.g()
                // The selection coroutine is launched only while visible is true; when it is
                // false, nothing beyond the preceding call happens.
                if (visible.value) {
                    (c as CoroutineScope).launch(
                        block = SelectionManager(visible, article, doables as () -> Unit, null)
                    )
                }
            }

            2 -> {
                val mutableStateHuman = s as MutableState<Boolean>
                // Order is flag set, then callback with true, then the flick event; kind 9 does
                // the same but reads the screen name from a read-only State.
                mutableStateHuman.value = true
                (d as (Boolean) -> Unit).invoke(true)
                (c as AnalyticsService).send(
                    EventTransitionNone(
                        (doables as MutableState<ScreenName?>).value,
                        NoTransition, null, UserAction.Flick, null, 44
                    )
                )
            }

            3 -> {
                val mutableState2 = s as MutableState<Boolean>
                mutableState2.value = true

                val uiState = c as MutableState<ScreenState?>
                val value = uiState.value
                // Loading and loaded states both lead to the reload task, CategoryEmpty does
                // nothing, and any other value, null included, reaches the throw below.
                if (value == CategoryLoading || value is CategoryLoaded) {
                    if (!(doables as MutableState<Boolean>).value) {
                        // Returns from invoke entirely, so with the second flag false no task is
                        // launched, although the first flag has already been set.
                        return
                    }
                    val viewModel = d as FollowTimelineViewModel
                    val current = uiState.value as ScreenState
                    // The task is handed the state captured at this moment and runs in the view
                    // model's scope, not the scope passed to invoke.
                    viewModel.viewModelScope.launch(block = SuspendTask(current, viewModel, null, 13))
                } else if (value != CategoryEmpty) {
                    throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                val ai = (this.s as SportsSubTabViewModel).clickedItemState

                com.bumptech.glide.c_2.Z(
                    ai, c as TimelineItem?, d as ScreenName?, null, (doables as String?), 4
                )
            }

            5 -> {
                val viewModel2 = this.s as ArticleDetailViewModel2
                com.bumptech.glide.c_2.Z(
                    viewModel2.articleId, c as TimelineItem?, d as ScreenName?,
                    doables as String?, null, 8
                )
            }

            6 -> {
                val source = s as PointerSource
                // UNDISPATCHED runs each launched block right away in the caller's thread until
                // its first suspension, so both handlers on the same source are started before
                // invoke returns.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = CoroutineUtils(source, c as GestureCallbacks, null, 0)
                )

                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = GestureTask(source, doables as SelectionController, null, 7)
                )
            }

            7 -> {
                val pagerState = d as TabPagerState
                val tabState = doables as MutableState<GenreTabUiState>
                // indexOf yields -1 when the current genre is absent from the list, and then
                // isSelected can only hold if the stored index is also -1.
                val selectedGenreIndex = tabState.value.genreTabList
                    .indexOf(tabState.value.currentGenreNamePair)

                val selectedIndexState = s as MutableState<Int?>
                p6.d_2.g()
                val isSelected = selectedIndexState.value != null &&
                    selectedIndexState.value == selectedGenreIndex
                // Scrolls only when the stored selection matches the current genre and the pager
                // is elsewhere; for example, with the genre at index 2, a stored index of 2 and a
                // compared page value of 0, a TabScrollTask to 2 is launched.
                if (selectedGenreIndex != (pagerState.scrollPosition.currentPage as j1.f1_2).g() && isSelected) {
                    (c as CoroutineScope).launch(
                        block = TabScrollTask(pagerState, selectedGenreIndex, null, 2)
                    )
                }
            }

            8 -> {
                val finished = doables as (Boolean) -> Unit

                // Two null strings count as equal here, so they take the first branch.
                if ((d as String?) == s as String?) {
                    (c as (Boolean) -> Unit).invoke(false)
                    // On a match, c receives false before finished receives true; on a mismatch,
                    // only finished is called, with false.
                    finished.invoke(true)
                } else {
                    finished.invoke(false)
                }
            }

            9 -> {
                val mutableState3 = s as MutableState<Boolean>
                mutableState3.value = true

                (d as (Boolean) -> Unit).invoke(true)

                (c as AnalyticsService).send(
                    EventTransitionNone(
                        (doables as State<ScreenName?>).value,
                        NoTransition, null, UserAction.Flick, null, 44
                    )
                )
            }

            else -> {
                com.bumptech.glide.f_2.k(
                    d as CoroutineScope, c as FeedViewModel?,
                    doables as LoadingIndicator?, s as MutableState<Any>
                )
            }
        }
    }
}
