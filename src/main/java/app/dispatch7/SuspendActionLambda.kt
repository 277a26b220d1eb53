/*
 * Runs one of many small suspendable actions chosen by caseId: navigation requests, collecting
 * flows into various collectors, a search that may open a result screen, registration followed by
 * a local save, a two-step listing load, draining a channel, and a two-phase update of a shown
 * value. A caller builds an instance that holds up to three captured values in first, second and
 * third. l then asks n for a fresh copy bound to the completion and starts that copy with q. q
 * works as a state machine: a body sets label before each suspending call and returns the
 * suspension marker, and on the next q call label tells it where to continue. Values needed after
 * a suspension are parked in first or second, because locals are lost between q calls.
 */
package app.dispatch7

import app.badge.flow.e0_2
import app.badge.flow.j_2
import app.badge.flow.m1_2
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import category.CategoryTab
import category.NewsCategory
import categorylist.CategoryListViewModel
import collectors.CollectorLambda
import com.ixvano.android.dmenunews.analytics.parameter.RegistrationErrorParameter
import com.ixvano.android.dmenunews.analytics.parameter.ScreenParameter
import com.ixvano.android.dmenunews.ui.feature.main.MainFragment
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsResultActivity
import destination.CategoryDestination
import destination.DetailDestination
import destination.EntryDestination
import destination.PageDestination
import detail.DetailViewModel
import entry.EntryViewModel
import f0.k_2
import feed.FeedListModel
import feed.FeedUiState
import feed.FeedValueCollector
import i30.q_2
import i30.r_2
import app.state.q1_2
import app.state.u2_2
import app.state.v2_2
import app.state.y2_2
import app.state.z0_2
import k.g_2
import kotlin.collections.CollectionsKt
import kotlin.collections.c0_2
import kotlin.coroutines.CoroutineContext
import listing.ListingFailed
import listing.ListingLoadLambda
import listing.ListingLoaded
import listing.ListingViewModel
import listingapi.LinkEntry
import listingapi.ListingItem
import listingapi.ListingResponse
import navigation.ListenerOptions
import o30.i_2
import preference.PreferenceRepository
import registration.RegistrationHandler
import registrationmodel.RegistrationItem
import search.SearchFailure
import search.SearchPageViewModel
import app.news.ui.SearchViewModel
import search.StateReaderLambda
import tabsetting.TabSettingViewModel
import tracking.AnalyticsTracker
import trackingaction.TapAction
import trackingevent.ClickEvent
import transition.TransitionListener
import work.BackgroundLambda
import app.lifecycle.n0_2
import app.lifecycle.o_2
import java.util.concurrent.CancellationException

/**
 * Suspend lambda shared by several call sites. [caseId] picks the body, the captured
 * values are kept in [first], [second] and [third], and [label] is the resume point.
 */
@Suppress("UNCHECKED_CAST")
class SuspendActionLambda : i_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on a fresh start and is set just before each
     * suspending call so the next q call skips ahead. Any value a body does not expect makes q
     * throw IllegalStateException. For example, case 18 uses 1 after the move to 0.0f and 2 after
     * the move to 1.0f.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body in both n and q. n copies any value above 25 as 26, and q runs its last
     * branch for every value outside 0 to 25, so both end up in the same tab-category navigation
     * body.
     */
    @JvmField
    val caseId: Int

    /**
     * Mutable because some bodies reuse it across a suspension. Case 17 parks the channel iterator
     * here before each wait and reads it back on a resume at label 1. Case 20 parks the view model
     * here before its second load.
     */
    @JvmField
    var second: Any? = null

    /**
     * Never reassigned after construction. Every branch of n passes it into the copy, so it is the
     * one captured value that every body can count on after copying.
     */
    @JvmField
    val third: Any?

    @JvmField
    var first: Any? = null

    /**
     * Used by n for cases 14 to 16. The flow goes into second and the feed state into third. first
     * is filled in afterwards with the value passed to n, and those bodies cast it to the
     * downstream j_2.
     */
    constructor(flow: a70.i_2<*>, completion: m30.a_2<Any?>?, state: FeedUiState, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        second = flow
        third = state
    }

    /**
     * Case 3 constructor. first holds the fragment whose t() supplies the owner, third is the
     * fragment handed on to the inner case 2 block, and second is the binder.
     */
    constructor(
        lifecycleFragment: MainFragment,
        completion: m30.a_2<Any?>?,
        fragment: MainFragment,
        binder: FlowEventBinder
    ) : super(2, completion) {
        caseId = 3
        first = lifecycleFragment
        third = fragment
        second = binder
    }

    /**
     * General constructor that keeps all three captured values. n uses it to copy cases 4 to 6, 8,
     * 9, 11 to 13, 18, 19, 21, 24, 25 and the fallback 26.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: m30.a_2<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first null. n uses it for cases 7, 10, 22 and 23, where first is either scratch
     * storage written before a suspension or set afterwards from n's value argument.
     */
    constructor(second: Any?, third: Any?, completion: m30.a_2<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.second = second
        this.third = third
    }

    /**
     * Only third is captured. Used for cases 17 and 20, whose bodies write first and second
     * themselves before suspending.
     */
    constructor(third: Any?, completion: m30.a_2<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.third = third
    }

    /**
     * Case 1 constructor. third is the owner given to n0_2.k, first is the g_2 forwarded to the
     * inner case 0 block, and second is the binder.
     */
    constructor(activity: g_2, completion: m30.a_2<Any?>?, binder: FlowEventBinder, owner: g_2) : super(2, completion) {
        caseId = 1
        third = activity
        second = binder
        first = owner
    }

    /**
     * Case 2 constructor. The case 3 body also calls it directly, with a null completion, to build
     * the block it hands to n0_2.k.
     */
    constructor(completion: m30.a_2<Any?>?, fragment: MainFragment, binder: FlowEventBinder) : super(2, completion) {
        caseId = 2
        third = fragment
        second = binder
    }

    /**
     * Case 0 constructor. The case 1 body also calls it, with a null completion, to build its
     * inner block.
     */
    constructor(completion: m30.a_2<Any?>?, binder: FlowEventBinder, activity: g_2) : super(2, completion) {
        caseId = 0
        second = binder
        third = activity
    }

    /**
     * Starts a run. n makes a fresh instance bound to p2 as completion, with p1 as its value, and
     * q then runs that instance from label 0 with Unit as the incoming result.
     */
    override fun l(p1: Any?, p2: Any?): Any? {
        val lambda = n(p1, p2 as m30.a_2<*>) as SuspendActionLambda
        return when (caseId) {
            // These bodies never finish normally, so the result is always a suspension.
            0, 2, 12 -> {
                lambda.q(Unit)
                n30.a_2.COROUTINE_SUSPENDED
            }
            else -> lambda.q(Unit)
        }
    }

    /**
     * Copies this instance's captured fields into a new instance tied to completion, so one
     * template can be started many times without sharing label or scratch fields. Cases 0, 2, 14
     * to 16, 22 and 23 also store value in the copy's first; every other case ignores value.
     */
    override fun n(value: Any?, completion: m30.a_2<*>): m30.a_2<Unit> {
        val continuation = completion as m30.a_2<Any?>
        return when (caseId) {
            0 -> {
                val lambda = SuspendActionLambda(continuation, second as FlowEventBinder, third as g_2)
                lambda.first = value
                lambda
            }
            1 -> SuspendActionLambda(third as g_2, continuation, second as FlowEventBinder, first as g_2)
            2 -> {
                val lambda = SuspendActionLambda(continuation, third as MainFragment, second as FlowEventBinder)
                lambda.first = value
                lambda
            }
            3 -> SuspendActionLambda(first as MainFragment, continuation, third as MainFragment, second as FlowEventBinder)
            4 -> SuspendActionLambda(first, second, third, continuation, 4)
            5 -> SuspendActionLambda(first, second, third, continuation, 5)
            6 -> SuspendActionLambda(first, second, third, continuation, 6)
            7 -> SuspendActionLambda(second, third, continuation, 7)
            8 -> SuspendActionLambda(first, second, third, continuation, 8)
            9 -> SuspendActionLambda(first, second, third, continuation, 9)
            10 -> SuspendActionLambda(second, third, continuation, 10)
            11 -> SuspendActionLambda(first, second, third, continuation, 11)
            12 -> SuspendActionLambda(first, second, third, continuation, 12)
            13 -> SuspendActionLambda(first, second, third, continuation, 13)
            14 -> {
                val lambda = SuspendActionLambda(second as a70.i_2<*>, continuation, third as FeedUiState, 14)
                lambda.first = value
                lambda
            }
            15 -> {
                val lambda = SuspendActionLambda(second as a70.i_2<*>, continuation, third as FeedUiState, 15)
                lambda.first = value
                lambda
            }
            16 -> {
                val lambda = SuspendActionLambda(second as a70.i_2<*>, continuation, third as FeedUiState, 16)
                lambda.first = value
                lambda
            }
            17 -> SuspendActionLambda(third, continuation, 17)
            18 -> SuspendActionLambda(first, second, third, continuation, 18)
            19 -> SuspendActionLambda(first, second, third, continuation, 19)
            20 -> SuspendActionLambda(third, continuation, 20)
            21 -> SuspendActionLambda(first, second, third, continuation, 21)
            22 -> {
                val lambda = SuspendActionLambda(second, third, continuation, 22)
                lambda.first = value
                lambda
            }
            23 -> {
                val lambda = SuspendActionLambda(second, third, continuation, 23)
                lambda.first = value
                lambda
            }
            24 -> SuspendActionLambda(first, second, third, continuation, 24)
            25 -> SuspendActionLambda(first, second, third, continuation, 25)
            else -> SuspendActionLambda(first, second, third, continuation, 26)
        }
    }

    /**
     * Runs or resumes the body for caseId. Each body reads label: 0 means a fresh start, a known
     * nonzero label means result answers the suspending call that set it, and any other label
     * throws. Returning the suspension marker means q will be called again later; any other return
     * value ends the run.
     */
    override fun q(result: Any?): Any? {
        val suspended = n30.a_2.COROUTINE_SUSPENDED
        return when (caseId) {
            0 -> {
                // A fresh start never ends normally here: it suspends on collection. A resume at
                // label 1 throws the Throwable that y.a_2.i builds from result.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throw y.a_2.i(result)
                }
                da.u_2.X(result)
                val binder = second as FlowEventBinder
                val events = binder.events
                // The collector gets the binder's events, options and callback plus the g_2 from
                // third. Whatever events.b returns, this branch returns the suspension marker.
                val collector = FlowEventCollector(events, third as g_2, binder.options, binder.callback)
                label = 1
                events.b(collector, this)
                suspended
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val owner = third as g_2
                    // Builds the inner case 0 block with no completion. It passes that block, the
                    // owner from third and o_2.RESUMED to n0_2.k. When that call does not suspend,
                    // the body ends with Unit at once.
                    val block = SuspendActionLambda(null, second as FlowEventBinder, first as g_2)
                    label = 1
                    if (n0_2.k(owner, o_2.RESUMED, block, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throw y.a_2.i(result)
                }
                da.u_2.X(result)
                // Same as case 0, except that the value given to the collector comes from R() on
                // the fragment in third, read on each fresh start.
                val activity = (third as MainFragment).R()
                val binder = second as FlowEventBinder
                val events = binder.events
                val collector = FlowEventCollector(events, activity, binder.options, binder.callback)
                label = 1
                events.b(collector, this)
                suspended
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    // Mirrors case 1 with fragments. The owner is t() on the fragment in first,
                    // and the inner block is a case 2 instance built from third and the binder.
                    val owner = (first as MainFragment).t()
                    val block = SuspendActionLambda(null, third as MainFragment, second as FlowEventBinder)
                    label = 1
                    if (n0_2.k(owner, o_2.RESUMED, block, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            4 -> {
                // The captured values are re-read from the fields on every q call, because locals
                // do not survive a suspension. viewModelLazy is therefore available again after
                // the search resumes.
                val query = third as String
                val category = second as NewsCategory
                val activity = first as SearchNewsActivity
                val viewModelLazy = activity.viewModelLazy
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val viewModel = viewModelLazy.value as SearchViewModel
                    label = 1
                    if (viewModel.search(category, query, this) === suspended) {
                        return suspended
                    }
                }
                // The state is checked only after the search completes. A SearchFailure state ends
                // the run quietly. Any other state opens the result screen for category.id and the
                // query, for example category id 3 with the query "rain".
                if ((viewModelLazy.value as SearchViewModel).uiState.value is SearchFailure) {
                    Unit
                } else {
                    activity.startActivity(SearchNewsResultActivity.createIntent(activity, category.id, query))
                    Unit
                }
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    // Navigates to the page for the view model's pageId, with the transition
                    // listener from third wrapped in ListenerOptions. A resume at label 1 passes
                    // result to da.u_2.X and ends.
                    val viewModel = first as SearchPageViewModel
                    val navigator = viewModel.navigator
                    val context = second as Context
                    val destination = PageDestination(viewModel.pageId)
                    val options = ListenerOptions(third as TransitionListener)
                    label = 1
                    if (navigator.navigate(context, destination, options, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    // Same pattern as case 5, but with an EntryDestination that needs no
                    // arguments.
                    val navigator = (first as EntryViewModel).navigator
                    val context = second as Context
                    val destination = EntryDestination()
                    val options = ListenerOptions(third as TransitionListener)
                    label = 1
                    if (navigator.navigate(context, destination, options, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            7 -> {
                // Runs the body between the optional start and stop callbacks;
                // the stop callback also runs when the body fails.
                val node = second as v0.j_2
                // Labels: 1 is after onStart, 2 after the body, 3 after onStop on success, and 4
                // after onStop on failure. A resume at 3 ends with Unit, and a resume at 4
                // rethrows the failure parked in first.
                val resumedAt = label
                when (resumedAt) {
                    0, 1, 2 -> {}
                    3 -> {
                        da.u_2.X(result)
                        return Unit
                    }
                    4 -> {
                        val error = first as Throwable
                        da.u_2.X(result)
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only a fresh start passes result to da.u_2.X outside the try. Resumes at 1 and 2
                // do it inside the try below, so an error reported for the start callback or the
                // body still reaches onStop.
                if (resumedAt == 0) {
                    da.u_2.X(result)
                }
                val failure: Throwable? = try {
                    if (resumedAt == 0) {
                        val onStart = node.c0
                        if (onStart != null) {
                            label = 1
                            if (onStart.invoke(this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        da.u_2.X(result)
                    }
                    // A resume at label 1 falls through and runs the body. A resume at 2 skips it,
                    // because the body has already returned and result is its outcome.
                    if (resumedAt != 2) {
                        val body = third as w0.e_2
                        label = 2
                        if (body.a(node, this) === suspended) {
                            return suspended
                        }
                    }
                    null
                } catch (e: Throwable) {
                    e
                }
                val onStop = node.d0
                if (failure != null) {
                    if (onStop != null) {
                        // The failure is parked in first so that, if onStop suspends, the resume
                        // at label 4 can still rethrow it. For example, if the body throws and
                        // onStop suspends, the later resume at 4 throws that same error.
                        first = failure
                        label = 4
                        if (onStop.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                if (onStop != null) {
                    label = 3
                    if (onStop.invoke(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val navigator = (first as DetailViewModel).navigator
                    val context = second as Context
                    // Same pattern as case 6, but with a DetailDestination.
                    val destination = DetailDestination()
                    val options = ListenerOptions(third as TransitionListener)
                    label = 1
                    if (navigator.navigate(context, destination, options, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    // Passes the Uri from second and the InputEvent from third to O on field a of
                    // the w8.b_2 in first, then ends.
                    val measurement = (first as w8.b_2).a
                    val uri = second as Uri
                    val event = third as InputEvent
                    label = 1
                    if (measurement.O(uri, event, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            10 -> {
                // Registers remotely, stores locally on success and logs an error on failure.
                val item = third as RegistrationItem
                val handler = second as RegistrationHandler
                // outcome carries the remote result across both suspensions. At label 1 it is
                // taken from field d of the r_2 result, and at label 2 it is restored from first,
                // where it was parked before the local save.
                val outcome: Any?
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 2) {
                    outcome = first
                    da.u_2.X(result)
                } else {
                    if (label == 1) {
                        da.u_2.X(result)
                        outcome = (result as r_2<*>).d
                    } else {
                        da.u_2.X(result)
                        val repository = handler.remoteRepository
                        label = 1
                        outcome = repository.register(item, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // A q_2 outcome skips the local save and goes straight to the r_2.a check. Any
                    // other outcome is saved, and the return value of save is not inspected.
                    if (outcome !is q_2) {
                        val localRepository = handler.localRepository
                        first = outcome
                        label = 2
                        if (localRepository.save(item, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Logging depends only on outcome: the error parameter is logged once per run when
                // r_2.a returns non-null for it.
                if (r_2.a(outcome) != null) {
                    handler.analyticsLogger.log(RegistrationErrorParameter, null)
                }
                Unit
            }
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                    Unit
                } else {
                    da.u_2.X(result)
                    // Collects field a of the k_2 in first with CollectorLambda 27, built from the
                    // tracker and the screen parameter. A fresh start always returns the
                    // suspension marker, and only a resume at label 1 ends with Unit.
                    val interactions = (first as k_2).a
                    val collector = CollectorLambda(27, second as AnalyticsTracker, third as ScreenParameter)
                    label = 1
                    interactions.b(collector, this)
                    suspended
                }
            }
            12 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val flow = first as a70.i_2<Any?>
                    // Collects the flow in first with CollectorLambda 28, built from the callback
                    // in second and the Context in third.
                    val collector = CollectorLambda(28, second as Function0<*>, third as Context)
                    label = 1
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                // If collection ever returns, this throws KotlinNothingValueException, so case 12
                // never ends with a value. This matches l, which reports suspension for this case.
                throw KotlinNothingValueException()
            }
            13 -> {
                val listState = second as l0.b_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val listModel = first as FeedListModel
                    // Builds a flow with j1.j_2.G from a StateReaderLambda over the feed list
                    // model and the list state. It wraps that flow with e0_2 and 1, then m1_2.m,
                    // and collects it with CollectorLambda 29, which gets the list state and the
                    // z0_2 from third.
                    val snapshots = j1.j_2.G(StateReaderLambda(19, listModel, listState))
                    val distinct = m1_2.m(e0_2(snapshots, 1))
                    val collector = CollectorLambda(29, listState, third as z0_2<Any?>)
                    label = 1
                    if (distinct.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val collector = first as j_2<Any?>
                    val flow = second as a70.i_2<Any?>
                    // first is the value from n, cast to the downstream j_2. FeedValueCollector
                    // receives it with the feed state and 0; cases 15 and 16 differ only in this
                    // last argument.
                    val valueCollector = FeedValueCollector(collector, third as FeedUiState, 0)
                    label = 1
                    if (flow.b(valueCollector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val collector = first as j_2<Any?>
                    val flow = second as a70.i_2<Any?>
                    // Same as case 14, with 1 as the last FeedValueCollector argument.
                    val valueCollector = FeedValueCollector(collector, third as FeedUiState, 1)
                    label = 1
                    if (flow.b(valueCollector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            16 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val collector = first as j_2<Any?>
                    val flow = second as a70.i_2<Any?>
                    // Same as case 14, with 2 as the last FeedValueCollector argument.
                    val valueCollector = FeedValueCollector(collector, third as FeedUiState, 2)
                    label = 1
                    if (flow.b(valueCollector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            17 -> {
                // Consumes the channel; the channel is cancelled when consumption fails.
                val channel: z60.t_2<*>
                var source: z60.e_2<*>? = null
                var iterator: z60.b_2<*>? = null
                // value starts as the incoming result. After a resume at label 1 it is the answer
                // to the pending iterator.b call, which the loop reads as a Boolean.
                var value: Any? = result
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On a resume, the iterator and channel come back from second and first, where
                    // they were parked before the wait. source stays null, so the loop is entered
                    // directly.
                    iterator = second as z60.b_2<*>
                    channel = first as z60.t_2<*>
                } else {
                    da.u_2.X(value)
                    source = third as z60.e_2<*>
                    channel = source
                }
                try {
                    // source is non-null only on a fresh start. That path creates the iterator
                    // over it and asks for the first answer.
                    if (source == null) {
                        da.u_2.X(value)
                    } else {
                        iterator = z60.b_2(source)
                        first = channel
                        second = iterator
                        label = 1
                        value = iterator.b(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    // Each true answer runs one step: iterator.c() is called, y2.o1_2.b is set to
                    // false, and v1.k_2.a() runs only if, under the lock on v1.k_2.c, v1.k_2.j.h
                    // is non-null and its h() returns true. A false answer leaves the loop.
                    while (value as Boolean) {
                        iterator!!.c()
                        y2.o1_2.b.set(false)
                        val pending = synchronized(v1.k_2.c) {
                            val changes = v1.k_2.j.h
                            changes != null && changes.h()
                        }
                        if (pending) {
                            v1.k_2.a()
                        }
                        // The channel and iterator are parked again before every wait, because
                        // this instance's locals are lost when q returns the suspension marker.
                        first = channel
                        second = iterator
                        label = 1
                        value = iterator.b(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // A CancellationException is passed to f as it is. Any other error is wrapped
                    // in a new CancellationException with the original as its cause. The original
                    // error is still the one rethrown.
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.f(cause)
                    throw e
                }
                // Normal end, when the iterator answers false: f is called with null.
                channel.f(null)
                Unit
            }
            18 -> {
                val target = third as y2_2<Int?>
                val shown = second as z0_2<Int?>
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        da.u_2.X(result)
                        return Unit
                    }
                    da.u_2.X(result)
                    shown.value = null
                } else {
                    da.u_2.X(result)
                    // The hide step runs only when something is shown. For example, shown 5 and
                    // target 7 moves to 0.0f, clears shown, then sets shown to 7 and moves to
                    // 1.0f. Shown null with target null does nothing.
                    if (shown.value != null) {
                        val animatable = first as z.c_2<*, *>
                        val hideSpec = z.d_2.s(300, 2, z.w_2.a)
                        label = 1
                        if (z.c_2.c(animatable, 0.0f, hideSpec, null, this, 12) === suspended) {
                            return suspended
                        }
                        shown.value = null
                    }
                }
                // target is read only after any hide step has finished, so a value set while the
                // first move was pending is the one that gets shown.
                if (target.value != null) {
                    shown.value = target.value
                    val animatable = first as z.c_2<*, *>
                    val showSpec = z.i1_2(300, 100, z.w_2.a)
                    label = 2
                    if (z.c_2.c(animatable, 1.0f, showSpec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            19 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    val viewModel = first as CategoryListViewModel
                    val navigator = viewModel.navigator
                    val context = second as Context
                    // Navigates to the CategoryDestination for the id of the view model's
                    // currentCategory, read at the moment of the call.
                    val destination = CategoryDestination(viewModel.currentCategory.id)
                    val options = ListenerOptions(third as TransitionListener)
                    label = 1
                    if (navigator.navigate(context, destination, options, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            20 -> {
                // Loads the listing, then the extra items, and publishes the load state.
                val viewModel = third as ListingViewModel
                // Labels: 1 is after the first load and 2 after the second. owner becomes non-null
                // only on a resume at 2 or after a second load that did not suspend, and it marks
                // that value holds the extra items.
                var value: Any? = result
                val outcome: Any?
                var owner: ListingViewModel? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        owner = second as ListingViewModel
                        outcome = first
                        da.u_2.X(value)
                    } else {
                        da.u_2.X(value)
                        outcome = (value as r_2<*>).d
                    }
                } else {
                    da.u_2.X(value)
                    label = 1
                    // The first load runs ListingLoadLambda with 2 through x60.b0_2.D on
                    // e70.d_2.i. Its result is an r_2 whose field d becomes outcome.
                    value = x60.b0_2.D(e70.d_2.i, ListingLoadLambda(viewModel, null, 2), this)
                    if (value === suspended) {
                        return suspended
                    }
                    outcome = (value as r_2<*>).d
                }
                // A q_2 outcome skips both list updates and the second load, leaving only the
                // check with r_2.a below.
                if (owner == null && outcome !is q_2) {
                    val response = outcome as ListingResponse
                    viewModel.items.m(response.items)
                    val mergedItems = viewModel.mergedItems
                    val items = response.items as Collection<*>
                    val links = response.links
                    // Each link becomes a ListingItem from its id, title, url and imageUrl. The
                    // items and these converted links then go through CollectionsKt.X, o0 and m0
                    // before being set on mergedItems.
                    val list = ArrayList<Any?>(c0_2.n(links, 10))
                    for (link in links as Iterable<LinkEntry>) {
                        list.add(ListingItem(link.id, link.title, link.url, link.imageUrl))
                    }
                    val merged = CollectionsKt.X(items, list)
                    mergedItems.m(CollectionsKt.m0(CollectionsKt.o0(merged)))
                    // outcome and the view model are parked in first and second so that a resume
                    // at label 2 can restore them.
                    first = outcome
                    second = viewModel
                    label = 2
                    value = x60.b0_2.D(e70.d_2.i, ListingLoadLambda(viewModel, null, 1), this)
                    if (value === suspended) {
                        return suspended
                    }
                    owner = viewModel
                }
                // Example: a response with 2 items and 1 link sets items to those 2 and
                // mergedItems from the 3 combined entries. It then sets extraItems from the second
                // load's list and the load state to ListingLoaded.
                if (owner != null) {
                    owner.extraItems.m(value as List<*>)
                    owner.loadState.n(null, ListingLoaded)
                }
                // Runs on every path, including after a successful second load. ListingFailed is
                // published only when r_2.a returns non-null for outcome.
                val error = r_2.a(outcome)
                if (error != null) {
                    viewModel.loadState.n(null, ListingFailed(error))
                }
                Unit
            }
            21 -> {
                val state = third as q1_2<Any?>
                val flow = second as a70.i_2<Any?>
                val context = first as CoroutineContext
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    // When the context in first equals kotlin.coroutines.g_2.d, the flow is
                    // collected here into u2_2 over state. Otherwise v2_2 over the same flow and
                    // state runs through x60.b0_2.D with that context. Labels 1 and 2 mark the two
                    // waits, and both end the same way.
                    if (context == kotlin.coroutines.g_2.d) {
                        val collector = u2_2(state, 2)
                        label = 1
                        if (flow.b(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = v2_2(flow, state, null, 1)
                        label = 2
                        if (x60.b0_2.D(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                }
                Unit
            }
            22 -> {
                // Sends the captured element and wraps the outcome as a channel result.
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On a resume, an error thrown while checking result is caught and passed to
                    // da.u_2.u, and a normal result becomes Unit. This gives outcome the same form
                    // on both the fresh and the resumed path.
                    outcome = try {
                        da.u_2.X(result)
                        Unit
                    } catch (e: Throwable) {
                        da.u_2.u(e)
                    }
                } else {
                    da.u_2.X(result)
                    val channel = second as z60.u_2<Any?>
                    val element = third
                    // label is set inside the try, so an error thrown by channel.a is caught into
                    // outcome instead of leaving the body.
                    outcome = try {
                        label = 1
                        if (channel.a(element, this) === suspended) {
                            return suspended
                        }
                        Unit
                    } catch (e: Throwable) {
                        da.u_2.u(e)
                    }
                }
                // A non-q_2 outcome becomes Unit, and a q_2 one becomes z60.j_2 built from r_2.a
                // of it. Either is passed through z60.l and returned as the run's value.
                val value = if (outcome !is q_2) Unit else z60.j_2(r_2.a(outcome))
                z60.l(value)
            }
            23 -> {
                // Emits null when a preset text is given, otherwise the stored value.
                val collector: j_2<Any?>
                var value: Any? = result
                // Labels: 1 is after the store read, 2 after emitting the read value, and 3 after
                // emitting null for a preset. Resumes at 2 and 3 simply end.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        da.u_2.X(value)
                        return Unit
                    }
                    collector = first as j_2<Any?>
                    da.u_2.X(value)
                } else {
                    da.u_2.X(value)
                    collector = first as j_2<Any?>
                    val preset = second as String?
                    if (preset != null && preset.length != 0) {
                        label = 3
                        if (collector.j(null, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val store = (third as PreferenceRepository).store
                    // The collector is parked in first before the read so that a resume at label 1
                    // can recover it. first is set to null before the final emit, because no later
                    // step reads it.
                    first = collector
                    label = 1
                    value = store.read(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                first = null
                label = 2
                if (collector.j(value, this) === suspended) {
                    return suspended
                }
                Unit
            }
            24 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    label = 1
                    // The run waits on y60.d_2.c before doing anything. Only after that call
                    // completes is the callback in first invoked, and then the ClickEvent with
                    // TapAction for the screen parameter is tracked, in that order.
                    if (y60.d_2.c(this) === suspended) {
                        return suspended
                    }
                }
                (first as Function0<*>).invoke()
                (second as AnalyticsTracker).track(ClickEvent(third as ScreenParameter, TapAction))
                Unit
            }
            25 -> {
                val viewModel = first as TabSettingViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    (third as z0_2<Boolean>).value = false
                    viewModel.editor.reset()
                    label = 1
                    // BackgroundLambda 24 over the view model runs through x60.b0_2.D on
                    // e70.d_2.i. f() on the s8.b_2 in second is called only after that step
                    // returns.
                    if (x60.b0_2.D(e70.d_2.i, BackgroundLambda(viewModel, null, 24), this) === suspended) {
                        return suspended
                    }
                }
                (second as s8.b_2).f()
                Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    da.u_2.X(result)
                } else {
                    da.u_2.X(result)
                    // Fallback for any other caseId. It navigates to the CategoryDestination for
                    // the id of the value currently held by selectedCategory; a value that is not
                    // a CategoryTab fails the cast.
                    val viewModel = first as TabSettingViewModel
                    val navigator = viewModel.navigator
                    val context = second as Context
                    val destination = CategoryDestination((viewModel.selectedCategory.value as CategoryTab).id)
                    val options = ListenerOptions(third as TransitionListener)
                    label = 1
                    if (navigator.navigate(context, destination, options, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }
}
