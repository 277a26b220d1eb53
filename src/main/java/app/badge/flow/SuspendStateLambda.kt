/*
 * Runs one of twenty suspendable bodies from a single class: the value of kind picks the branch in
 * both a and q, and target carries the object the body works on, such as a view model, a use case,
 * a repository or a paging fetcher. A caller invokes a with up to two values and a completion. a
 * builds a fresh instance of the same kind, stores the values in input and argument, and starts it
 * with q(Unit), so the instance that received the call keeps label 0 and can be invoked again. q
 * is a state machine keyed on label. Before each call that may return the suspend marker, it saves
 * what it needs in input or argument and advances label; when it resumes, it reads those fields
 * back instead of recomputing them. Most bodies end by passing one value to collector.j or by
 * handing a source to m1_2.o, kind 2 passes an action to block.l, and kinds 6 and 12 return a
 * value directly.
 */
package app.badge.flow

import app.badge.flow.i_2
import app.badge.flow.j_2
import app.badge.flow.l
import app.badge.flow.m1_2
import app.badge.flow.r_2
import android.os.Build
import android.util.Log
import app.base2.CampaignBadgeData
import app.clock.DeviceClock
import app.coroutines.SportsSubTabViewModel
import app.edition.CurrentEditionType
import app.follow.FollowArticleRepositoryImpl
import app.follow.FollowArticlesUseCase
import app.follow.FollowSourceFactory
import app.genre.ui.GenreSubCategoryViewModel
import app.keyword.ui.KeywordSearchViewModel
import app.keyword.ui.PickupKeywordsViewModel
import app.main.MainContentState
import app.main.MainUiState
import app.main.MainViewModel
import app.media.ui.CategoryMediaViewModel
import app.news.ui.SearchViewModel
import app.ranking.FollowedItem
import app.ranking.RankingBadgeState
import app.ranking.UpdateProcessedTabs
import app.ranking.ui.RankingViewModel
import app.region3.CityRegionsViewModel
import app.region3.RegionSearchViewModel
import app.region3.UserTabViewModel
import app.search.KeywordSearchRepositoryImpl
import content.model.SearchType
import app.setting.SettingSyncCollector
import app.tabs2.CategoryId
import app.transfer.TransferRepositoryImpl
import com.google.android.gms.internal.ads.qu_2
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import java.util.Objects

/**
 * Several suspend lambdas merged into one class: [kind] selects the body and
 * [target] holds the captured owner.
 */
class SuspendStateLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    completion: m30.a_2?
) : o30.i_2(3, completion), w30.l {

    /** Resume point of the running body. */
    @JvmField
    var label: Int = 0

    /**
     * Holds the first value passed to a, which in most kinds is the collector. Bodies overwrite it
     * with what must survive a suspension (the collector, or the new paging source in kind 12) and
     * set it to null before their final step.
     */
    @JvmField
    var input: Any? = null

    /**
     * Holds the second value passed to a (the mapped input, the combined array, the keyword, the
     * category or the coordinates, depending on kind). Kind 2 instead keeps its block here from
     * the constructor, and kind 12 stores the first value here so the previous generation survives
     * both of its suspension points.
     */
    @JvmField
    var argument: Any? = null

    /**
     * Creates a kind 2 instance: owner becomes target and block is kept in argument. a reads this
     * field back when it builds each new kind 2 instance, because that branch only sets input
     * itself.
     */
    constructor(block: d0.l1_2, owner: d0.o_2, completion: m30.a_2?) : this(2, owner, completion) {
        argument = block
    }

    /**
     * Builds an instance of any kind with the same fields as the private constructor; this form
     * and the one below differ only in parameter order, and a uses both.
     */
    constructor(target: Any?, completion: m30.a_2?, kind: Int) : this(kind, target, completion)

    /**
     * Kind 0 wraps a two-argument function. The function must also be an o30.i_2, since the cast
     * throws ClassCastException otherwise. q later calls it with the stored argument and this
     * instance as the continuation.
     */
    constructor(function: Function2<*, *, *>, completion: m30.a_2?) : this(0, function as o30.i_2, completion)

    /**
     * Gives the same result as the target-first form above. a uses this form for most kinds and
     * uses the target-first form for kinds 6, 9 and 12.
     */
    constructor(completion: m30.a_2?, target: Any?, kind: Int) : this(kind, target, completion)

    /**
     * Starts one run: each call builds a fresh instance bound to the given completion, copies the
     * values into it and returns whatever q(Unit) returns, either the suspend marker or the body's
     * result. The receiver itself is never changed, so its label stays 0. Example: kind 5 called
     * with (c, "rain", k) gives a new instance with input c and argument "rain" that starts the
     * keyword search at once.
     */
    override fun a(first: Any?, second: Any?, completion: Any?): Any? {
        // Apart from kinds 0, 2 and 12, every branch builds the new instance from target and its
        // own kind number and copies first into input and second into argument.
        when (kind) {
            0 -> {
                // target is cast back to Function2 and routed through the kind 0 constructor,
                // which fixes the kind at 0.
                val clone = SuspendStateLambda(target as Function2<*, *, *>, completion as m30.a_2)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            1 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 1)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            2 -> {
                // Only first is stored here; second is dropped, and the block comes from this
                // instance's argument through the kind 2 constructor.
                val clone = SuspendStateLambda(argument as d0.l1_2, target as d0.o_2, completion as m30.a_2)
                clone.input = first
                return clone.q(Unit)
            }

            3 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 3)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            4 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 4)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            5 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 5)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            6 -> {
                val clone = SuspendStateLambda(target, completion as m30.a_2, 6)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            7 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 7)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            8 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 8)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            9 -> {
                val clone = SuspendStateLambda(target, completion as m30.a_2, 9)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            10 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 10)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            11 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 11)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            // Kind 12 stores first in argument as the previous generation, which may be null, and
            // ignores second; input stays null until q fills it before its second suspension.
            12 -> {
                val clone = SuspendStateLambda(target, completion as m30.a_2, 12)
                clone.argument = first
                return clone.q(Unit)
            }

            13 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 13)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            14 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 14)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            15 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 15)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            16 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 16)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            17 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 17)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            18 -> {
                val clone = SuspendStateLambda(completion as m30.a_2, target, 18)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }

            else -> {
                // Any kind outside 0 to 18 is run as kind 19, which q handles in its final else
                // branch, so an unknown kind gets the followed-categories body.
                val clone = SuspendStateLambda(completion as m30.a_2, target, 19)
                clone.input = first
                clone.argument = second
                return clone.q(Unit)
            }
        }
    }

    /**
     * Runs or resumes the body chosen by kind: result is Unit on the first call and the resumed
     * value afterwards. Each state passes result to da.u_2.X before using it, and any label a
     * branch does not expect ends in IllegalStateException. The value returned is the suspend
     * marker while waiting, otherwise Unit or the body's own result.
     */
    override fun q(result: Any?): Any? {
        val owner = target
        // Each call that can suspend is compared to this marker by identity. When a call returns
        // it, q returns it too, and the run continues when q is called again with the real value.
        val suspended = n30.a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> { // maps the value with the captured function, then emits it
                val collector: j_2
                val mapped: Any?
                when (label) {
                    // Saves the collector in input and sets label to 1 before invoking the
                    // function, so a resume lands in the label 1 branch with the collector still
                    // available. Example: argument 5 and a function that returns 10 without
                    // suspending falls through and emits 10 at once.
                    0 -> {
                        da.u_2.X(result)
                        collector = input as j_2
                        val value = argument
                        input = collector
                        label = 1
                        mapped = (owner as Function2<Any?, Any?, Any?>).invoke(value, this)
                        if (mapped === suspended) return suspended
                    }
                    // Resumed after the function suspended: result is the mapped value, and the
                    // collector is read back from input.
                    1 -> {
                        collector = input as j_2
                        da.u_2.X(result)
                        mapped = result
                    }
                    // Resumed after collector.j suspended; the body has already emitted and only
                    // finishes.
                    2 -> {
                        da.u_2.X(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Clears input and moves to label 2 before emitting, so a resume after the
                // emission returns Unit instead of emitting again.
                input = null
                label = 2
                if (collector.j(mapped, this) === suspended) return suspended
                return Unit
            }

            1 -> { // combines five values through the settings transform, then emits the result
                val collector: j_2
                val combined: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        collector = input as j_2
                        // argument must be an array of at least five items: indexes 0 to 3 are
                        // cast to Boolean and index 4 to Map, so a null or a value of another type
                        // there throws ClassCastException.
                        val values = argument as Array<Any?>
                        val value0 = values[0]
                        val value1 = values[1]
                        val value2 = values[2]
                        val value3 = values[3]
                        val value4 = values[4]
                        input = collector
                        label = 1
                        // The transform is given this instance as its completion. label is already
                        // 1, so if transform.q suspends, the resume with the combined value takes
                        // the label 1 branch and emits it.
                        val transform = SettingSyncCollector(this)
                        transform.first = value0 as Boolean
                        transform.second = value1 as Boolean
                        transform.third = value2 as Boolean
                        transform.fourth = value3 as Boolean
                        transform.values = value4 as Map<*, *>
                        combined = transform.q(Unit)
                        if (combined === suspended) return suspended
                    }
                    1 -> {
                        collector = input as j_2
                        da.u_2.X(result)
                        combined = result
                    }
                    2 -> {
                        da.u_2.X(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                input = null
                label = 2
                if (collector.j(combined, this) === suspended) return suspended
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val scope = input as d0.t_2
                        val block = argument as d0.l1_2
                        val node = owner as d0.o_2
                        // Builds an action from the node and the scope and hands it to block.l;
                        // this kind emits nothing and returns Unit once block.l completes.
                        val action = a1.a2_2(6, node, scope)
                        label = 1
                        if (block.l(action, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            3 -> {
                val viewModel = owner as SportsSubTabViewModel
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val collector = input as j_2
                        val categoryId = argument as CategoryId?
                        val source: i_2 = if (categoryId == null) {
                            viewModel.timelineLazyState.value as i_2
                        } else {
                            viewModel.streamTimelineUseCase.invoke(categoryId)
                        }
                        label = 1
                        if (m1_2.o(collector, source, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            4 -> {
                val collector: j_2
                val value: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        collector = input as j_2
                        // Keeps the collector in input across the use case call. On resume at
                        // label 1 the result is cast to i30.r_2 and its d is taken, and the shared
                        // final step wraps the value in a new i30.r_2 before emitting.
                        val useCase = (owner as PickupKeywordsViewModel).searchKeywordsUseCase
                        input = collector
                        label = 1
                        value = useCase.invoke(this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        collector = input as j_2
                        da.u_2.X(result)
                        value = (result as i30.r_2).d
                    }
                    2 -> {
                        da.u_2.X(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val wrapped = i30.r_2(value)
                input = null
                label = 2
                // m1_2.q is called with the collector right before the emission; the same pair of
                // steps appears in kinds 8, 14, 15 and 18.
                m1_2.q(collector)
                if (collector.j(wrapped, this) === suspended) return suspended
                return Unit
            }

            5 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val collector = input as j_2
                        val keyword = argument as String
                        val useCase = (owner as KeywordSearchViewModel).searchKeywordsUseCase
                        val searchType = SearchType.ALL
                        // Searches all types through the repository, which must be a
                        // KeywordSearchRepositoryImpl or the cast throws; the resulting flow is
                        // handed to m1_2.o with the collector.
                        val results = (useCase.repository as KeywordSearchRepositoryImpl).search(keyword, searchType).flow as i_2
                        label = 1
                        if (m1_2.o(collector, results, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            6 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        // input and argument hold the two strings from a, in that order, and are
                        // passed to fetchTransfers in the same order.
                        val first = input as String
                        val second = argument as String
                        // input is cleared before the call because nothing from this body is
                        // needed afterwards. The return value of fetchTransfers is passed straight
                        // back, and a resume at label 1 returns result unchanged as the body's
                        // value.
                        input = null
                        label = 1
                        return TransferRepositoryImpl.fetchTransfers(owner as TransferRepositoryImpl, first, second, this)
                    }
                    1 -> {
                        da.u_2.X(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            7 -> { // combines the main screen inputs into one state
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val collector = input as j_2
                        // argument must hold at least twelve items. Indexes 4 and 5 use a safe
                        // cast, so a value of another type there becomes null. Every other index
                        // uses a hard cast that throws on a null or wrong type.
                        val values = argument as Array<Any?>
                        q80.a_2.a
                        Objects.toString(values[4])
                        p6.d_2.g(arrayOfNulls<Any>(0))
                        val campaignBadge = values[0] as CampaignBadgeData
                        val content = values[1] as MainUiState.Content
                        val editionType = values[2] as CurrentEditionType
                        val firstFlag = values[3] as Boolean
                        val firstTabs = values[4] as? UpdateProcessedTabs
                        val secondTabs = values[5] as? UpdateProcessedTabs
                        val secondFlag = values[6] as Boolean
                        val thirdFlag = values[7] as Boolean
                        val otherContent = values[8] as MainUiState.Content
                        val fourthFlag = values[9] as Boolean
                        // bottomBarItems comes from the view model, not from the array, so it is
                        // read again each time this body runs.
                        val bottomBarItems: MainBottomBarItemList = (owner as MainViewModel).bottomBarItems
                        val rankingBadge = values[10] as RankingBadgeState
                        val fifthFlag = values[11] as Boolean
                        // The argument order differs from the array order: content from index 1
                        // comes before the campaign badge from index 0, and the view model's items
                        // sit between the values from index 9 and index 10.
                        val state = MainContentState(
                            content, campaignBadge, editionType, firstFlag, firstTabs, secondTabs,
                            secondFlag, thirdFlag, otherContent, fourthFlag, bottomBarItems, rankingBadge,
                            fifthFlag, 32
                        )
                        // Emits one combined state and finishes; a resume at label 1 only returns
                        // Unit.
                        label = 1
                        if (collector.j(state, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            8 -> {
                val collector: j_2
                val value: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        collector = input as j_2
                        val viewModel = owner as CategoryMediaViewModel
                        val useCase = viewModel.searchMediaByCategoryIdUseCase
                        // The view model's categoryId is wrapped in a new CategoryId for the use
                        // case; the outcome is unwrapped, rewrapped and emitted the same way as in
                        // kind 4.
                        val categoryId = CategoryId(viewModel.categoryId)
                        input = collector
                        label = 1
                        value = useCase.invoke(categoryId, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        collector = input as j_2
                        da.u_2.X(result)
                        value = (result as i30.r_2).d
                    }
                    2 -> {
                        da.u_2.X(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val wrapped = i30.r_2(value)
                input = null
                label = 2
                m1_2.q(collector)
                if (collector.j(wrapped, this) === suspended) return suspended
                return Unit
            }

            9 -> { // emits a fallback session when the datastore fails
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val collector = input as j_2
                        // argument is the failure, cast to Throwable. Its message only goes into
                        // the debug log, and the body emits a replacement value instead of
                        // rethrowing.
                        val cause = argument as Throwable
                        // The session comes from owner.b.a(null) and is wrapped with two null
                        // fields into the fallback value that is emitted; the log line names the
                        // session's a.
                        val session = (owner as pm.d1_2).b.a(null)
                        val fallback = pm.j0_2(session, null, null)
                        Log.d(
                            "FirebaseSessions",
                            "Init session datastore failed with exception message: " + cause.message +
                                ". Emit fallback session " + session.a
                        )
                        input = null
                        label = 1
                        if (collector.j(fallback, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            10 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val collector = input as j_2
                        // A null category gives a one-item source built from an empty list and
                        // three fixed r8 values; otherwise the view model's streamTimelineUseCase
                        // supplies the source. Either way, m1_2.o gets the collector and the
                        // source.
                        val categoryId = argument as CategoryId?
                        val source: i_2
                        if (categoryId == null) {
                            // no category: a flow of one empty page set
                            val pages = r8.c0_2(emptyList<Any?>())
                            val pagesFlow = l(pages, 1)
                            val hintReceiver = r8.z0_2.f
                            val loadStates = r8.y0_2.i
                            val uiReceiver = r8.z0_2.e
                            val emptyData = r8.z0_2(pagesFlow, uiReceiver, hintReceiver, loadStates)
                            source = l(emptyData, 1)
                        } else {
                            source = (owner as RankingViewModel).streamTimelineUseCase.invoke(categoryId)
                        }
                        label = 1
                        if (m1_2.o(collector, source, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            11 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val collector = input as j_2
                        val data = argument as r8.z0_2
                        // argument is the received r8.z0_2; it is paired with the owner in an
                        // r8.y_2 and emitted once.
                        val wrapped = r8.y_2(owner as d6.a_2, data)
                        label = 1
                        if (collector.j(wrapped, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            12 -> { // builds the next generation from the previous one and a new source
                // Has three states. Label 0 asks the fetcher for a new paging source, passing the
                // old generation's source (null when there is none). Label 1 resumes with that
                // source. Label 2 resumes with the state read from the old snapshot. previous
                // lives in argument and the new source in input so the resumed paths can read them
                // back.
                val fetcher = owner as r8.g0_2
                val pagingSource: r8.o1_2
                val previous: r8.e0_2?
                var pagingState: r8.p1_2?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 2: the saved source and previous generation are read back, and the
                    // resumed value becomes the state.
                    pagingSource = input as r8.o1_2
                    previous = argument as r8.e0_2?
                    da.u_2.X(result)
                    pagingState = result as r8.p1_2?
                } else {
                    val created: Any?
                    if (label == 0) {
                        da.u_2.X(result)
                        previous = argument as r8.e0_2?
                        val oldSource: r8.o1_2? = if (previous != null) previous.a.b else null
                        // argument is written back before the call so a resume at label 1 still
                        // finds the previous generation.
                        argument = previous
                        label = 1
                        created = r8.g0_2.a(fetcher, oldSource, this)
                        if (created === suspended) return suspended
                    } else {
                        previous = argument as r8.e0_2?
                        da.u_2.X(result)
                        created = result
                    }
                    pagingSource = created as r8.o1_2
                    // With no previous generation there is no state to carry over, so the refresh
                    // key below ends up null.
                    if (previous == null) {
                        pagingState = null
                    } else {
                        val snapshot = previous.a
                        // Both the previous generation and the new source are saved before moving
                        // to label 2, because reading the state from the old snapshot may suspend.
                        argument = previous
                        input = pagingSource
                        label = 2
                        val state = snapshot.e(this)
                        if (state === suspended) return suspended
                        pagingState = state as r8.p1_2?
                    }
                }
                // If the new state has no pages but the previous generation holds a state with
                // pages, that older state is used. Example: a new state with an empty page list
                // and a previous state with two pages ends with the previous state.
                val pages = pagingState?.a as Collection<*>?
                if ((pages == null || pages.isEmpty()) && previous != null) {
                    val lastState = previous.b
                    if (lastState != null) {
                        val lastPages = lastState.a
                        if (lastPages != null && !(lastPages as Collection<*>).isEmpty()) {
                            pagingState = lastState
                        }
                    }
                }
                // Runs after the page check. When the chosen state has no b (a null state
                // included) and the previous stored state has a non-null b, the previous state
                // wins, even over a choice made above. Example: a new state with pages but b null,
                // against a previous state with b = 5, ends with the previous state.
                if (pagingState?.b == null) {
                    val lastState = previous?.b
                    val anchorPosition: Int? = lastState?.b
                    if (anchorPosition != null) {
                        pagingState = lastState
                    }
                }
                // The key comes from the new source given the chosen state, and it stays null when
                // there is no state. It is logged only when the Paging tag is loggable at debug
                // level (3).
                val refreshKey: Int?
                if (pagingState == null) {
                    refreshKey = null
                } else {
                    refreshKey = pagingSource.a(pagingState)
                    if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                        val message = "Refresh key " + refreshKey + " returned from PagingSource " + pagingSource
                        Log.d("Paging", message, null)
                    }
                }
                // Calls f(null) on the old snapshot's i and on previous.c before the new
                // generation is built; both steps are skipped when there is no previous
                // generation.
                if (previous != null) {
                    previous.a.i.f(null)
                }
                if (previous != null) {
                    previous.c.f(null)
                }
                // The new snapshot takes the key, the new source, the fetcher's b as config, the
                // fetcher's d.e cast to r8.h_2, the chosen state and a reference to the fetcher's
                // refresh method.
                val config: qu_2 = fetcher.b
                val invalidation = fetcher.d.e as r8.h_2
                val refresh = b0.n0_2(0, fetcher, r8.g0_2::class.java, "refresh", "refresh()V", 0, 21)
                val snapshot = r8.s0_2(refreshKey, pagingSource, config, invalidation, pagingState, refresh)
                val job: x60.e1_2 = x60.b0_2.c()
                // Returns the new generation, built from the snapshot, the chosen state and a new
                // job, as the body's result instead of emitting it.
                return r8.e0_2(snapshot, pagingState, job)
            }

            13 -> {
                val fetcher = owner as r8.g0_2
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val collector = input as j_2
                        // argument is the current generation. Its snapshot's j is wrapped with
                        // ps.h_2(2, 3, null) into an r_2, and together with receivers built from
                        // the fetcher, its d and the snapshot, it forms one r8.z0_2 that is
                        // emitted once per call.
                        val generation = argument as r8.e0_2
                        val pageEvents: r_2 = generation.a.j
                        val transform = ps.h_2(2, 3, null)
                        val events = r_2(pageEvents, transform, 4)
                        val store: g4.f_2 = fetcher.d
                        val uiReceiver = dg.a_2(fetcher, store)
                        val snapshot = generation.a
                        val hintReceiver = p80.b0_2(snapshot)
                        val loadStates = r8.y0_2.e
                        val data = r8.z0_2(events, uiReceiver, hintReceiver, loadStates)
                        label = 1
                        if (collector.j(data, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            14 -> {
                val collector: j_2
                val value: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        collector = input as j_2
                        val viewModel = owner as CityRegionsViewModel
                        val useCase = viewModel.getRegionUseCase
                        // The region id is read from the view model when the body runs; the
                        // outcome then follows the unwrap, rewrap and emit steps of kind 4.
                        val regionId = viewModel.regionId
                        input = collector
                        label = 1
                        value = useCase.invoke(regionId, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        collector = input as j_2
                        da.u_2.X(result)
                        value = (result as i30.r_2).d
                    }
                    2 -> {
                        da.u_2.X(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val wrapped = i30.r_2(value)
                input = null
                label = 2
                m1_2.q(collector)
                if (collector.j(wrapped, this) === suspended) return suspended
                return Unit
            }

            15 -> {
                val collector: j_2
                val value: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        collector = input as j_2
                        // argument must be a Pair of two Numbers. Each number is turned into a
                        // Double and then into text, so an Int 35 becomes "35.0". A null or
                        // non-Number part throws ClassCastException.
                        val coordinates = argument as Pair<*, *>
                        val latitude = (coordinates.first as Number).toDouble()
                        val longitude = (coordinates.second as Number).toDouble()
                        val useCase = (owner as UserTabViewModel).getLocationUseCase
                        val latitudeText = latitude.toString()
                        val longitudeText = longitude.toString()
                        input = collector
                        label = 1
                        value = useCase.invoke(latitudeText, longitudeText, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        collector = input as j_2
                        da.u_2.X(result)
                        value = (result as i30.r_2).d
                    }
                    2 -> {
                        da.u_2.X(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val wrapped = i30.r_2(value)
                input = null
                label = 2
                m1_2.q(collector)
                if (collector.j(wrapped, this) === suspended) return suspended
                return Unit
            }

            16 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val collector = input as j_2
                        val keyword = argument as String
                        val useCase = (owner as RegionSearchViewModel).searchRegionKeywordsOnlyUseCase
                        val repository = useCase.repository
                        // Same steps as kind 5, but restricted to SearchType.REGIONS_ONLY and
                        // using the region view model's use case.
                        val searchType = SearchType.REGIONS_ONLY
                        val results = (repository as KeywordSearchRepositoryImpl).search(keyword, searchType).flow as i_2
                        label = 1
                        if (m1_2.o(collector, results, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            17 -> {
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val collector = input as j_2
                        val keyword = argument as String
                        // Same search as kind 5 with SearchType.ALL, driven by the search view
                        // model's use case.
                        val useCase = (owner as SearchViewModel).searchKeywordsUseCase
                        val searchType = SearchType.ALL
                        val results = (useCase.repository as KeywordSearchRepositoryImpl).search(keyword, searchType).flow as i_2
                        label = 1
                        if (m1_2.o(collector, results, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            18 -> {
                val collector: j_2
                val value: Any?
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        collector = input as j_2
                        val viewModel = owner as GenreSubCategoryViewModel
                        val useCase = viewModel.searchSubCategoryUseCase
                        // The id comes from the view model's genreCategory when the body runs; the
                        // outcome is unwrapped, rewrapped and emitted as in kind 4.
                        val categoryId = viewModel.genreCategory.id
                        input = collector
                        label = 1
                        value = useCase.invoke(categoryId, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        collector = input as j_2
                        da.u_2.X(result)
                        value = (result as i30.r_2).d
                    }
                    2 -> {
                        da.u_2.X(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val wrapped = i30.r_2(value)
                input = null
                label = 2
                m1_2.q(collector)
                if (collector.j(wrapped, this) === suspended) return suspended
                return Unit
            }

            else -> { // pages the articles of the followed categories
                // Reached for kind 19 and for any other kind not matched above.
                val useCase = owner as FollowArticlesUseCase
                when (label) {
                    0 -> {
                        da.u_2.X(result)
                        val collector = input as j_2
                        val followList = argument as List<*>
                        val repository = useCase.repository
                        // Each item must be a FollowedItem, or the cast throws; its category id
                        // becomes a CategoryId. An empty list still builds a pager, with no ids.
                        val followIds = followList.map { CategoryId((it as FollowedItem).category.id) }
                        // The clock must be a DeviceClock or the cast throws; the time is read
                        // once per run and passed into the source factory.
                        val now = (useCase.clock as DeviceClock).now()
                        val repositoryImpl = repository as FollowArticleRepositoryImpl
                        val config = qu_2(7, 52)
                        val sourceFactory = FollowSourceFactory(1, now, repositoryImpl, followIds)
                        val pagerSource = r8.x0_2(sourceFactory, null, 0)
                        val pager = r8.g0_2(pagerSource, config)
                        label = 1
                        // The pager wraps the source built from the factory and the config, and
                        // its e is handed with the collector to m1_2.o; the body ends when that
                        // call completes.
                        if (m1_2.o(collector, pager.e, this) === suspended) return suspended
                    }
                    1 -> da.u_2.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
