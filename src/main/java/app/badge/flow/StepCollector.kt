/*
 * Implements several small flow operators in one collector class, choosing the behaviour by caseId
 * and reinterpreting owner, collector and payload for each case. The secondary constructors fix
 * caseId and argument order for the skip-while, running-reduce, operation-reduce and
 * context-switching cases, while the remaining cases go through the generic constructor. Most
 * cases forward a value, sometimes transformed, to owner acting as the downstream collector. Cases
 * 6 and 7 instead drive snackbars and view-model state. Mutable Ref holders carried in collector
 * keep state between emit calls.
 */
package app.badge.flow

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.article.storage.MyListTab
import app.base2.CampaignBadgeData
import app.base2.InSessionBadge
import app.coroutine.ResumableLambda
import app.mainscreen.ContentMarker
import app.mainscreen.FavoriteRemoved
import app.mainscreen.HistoryRemoved
import app.mainscreen.MainViewModel
import app.mainscreen.NavigateToArticle
import app.mainscreen.ShowError
import app.mainscreen.UndoRemoveBrowsingHistory
import app.mainscreen.UndoRemoveFavorite
import app.render.Database
import app.state3.ChangeTab
import app.state3.ErrorState
import app.state3.MyListLoadResult
import app.state3.LoadFailed
import app.state3.LoadedState
import app.state3.UpdateArticles
import app.suspend2.StateUninitialized
import app.ui.util.AppUtils
import com.ixvano.android.dmenunews.domain.remoteconfig.model.DmnCampaignInfo
import coroutinesupport.ContextScope
import flowsupport.ScopeRunner
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Collector whose behaviour is selected by [caseId]; the meaning of
 * [owner], [collector] and [payload] depends on that case.
 */
@Suppress("UNCHECKED_CAST")
class StepCollector(
    @JvmField val caseId: Int,
    @JvmField val owner: Any?,
    @JvmField val collector: Any?,
    @JvmField val payload: Any?,
    @Suppress("UNUSED_PARAMETER") unusedFlag: Boolean,
) : Collector {

    /**
     * Generic constructor whose argument order differs from the primary one: collector comes first
     * and caseId last.
     */
    constructor(collector: Any?, owner: Any?, payload: Any?, caseId: Int) :
        this(caseId, owner, collector, payload, false)

    /**
     * Skip-while case: the predicate is applied until it first returns false, and after that every
     * value passes through.
     */
    constructor(matched: Ref.BooleanRef, downstream: Collector, predicate: suspend (Any?) -> Boolean) :
        this(0, downstream, matched, predicate, false)

    constructor(accumulator: Ref.ObjectRef<Any?>, operation: EventBundleKeys, downstream: Collector) :
        this(9, downstream, accumulator, operation, false)

    /**
     * Running-reduce case: while the accumulator still holds StateUninitialized, the first value
     * is stored unchanged rather than combined.
     */
    constructor(accumulator: Ref.ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, downstream: Collector) :
        this(8, downstream, accumulator, operation, false)

    /**
     * Context-switch case: owner holds the thread context elements computed from emitContext, and
     * payload wraps downstream in a ResumableLambda.
     */
    constructor(downstream: Collector, emitContext: CoroutineContext) :
        this(4, ContextScope.threadContextElements(emitContext), emitContext, ResumableLambda(downstream, null, 7), false)

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val matched = collector as Ref.BooleanRef
                // Once matched is set, the predicate is never called again. The value that first
                // fails the predicate is itself emitted.
                if (matched.element) {
                    (owner as Collector).emit(value)
                } else if (!(payload as suspend (Any?) -> Boolean).invoke(value)) {
                    matched.element = true
                    (owner as Collector).emit(value)
                }
            }
            1 -> {
                val counter = collector as Ref.IntRef
                counter.element = counter.element + 1
                // The first value is forwarded. From the second value on, emitAbort is called with
                // payload and this emit returns without forwarding.
                if (counter.element >= 2) {
                    emitAbort(owner as Collector, value, payload)
                    return
                } else {
                    (owner as Collector).emit(value)
                }
            }
            2 -> {
                val badge = (payload as DmnCampaignInfo).badge
                val viewedIds = value as Set<*>
                // Epoch seconds, compared inclusively at both ends of the badge window.
                val now = System.currentTimeMillis() / 1000
                val startTime = badge.startTime
                // The badge is visible only inside the time window, when it is not yet viewed,
                // when its text is non-blank, and when that text is at most 8 display columns
                // wide.
                val visible = if (now <= badge.endTime && startTime <= now &&
                    !viewedIds.contains(badge.id) && !badge.text.isBlank()
                ) {
                    // Display width: wide (CJK / full-width) characters count as 2, others as 1
                    var width = 0
                    // This iterates grapheme clusters, but each UTF-16 char inside a cluster is
                    // measured on its own, so a surrogate pair adds 2.
                    for (match in Regex("\\X").findAll(badge.text)) {
                        val cluster = match.value
                        var clusterWidth = 0
                        for (index in 0 until cluster.length) {
                            val character = cluster[index].toString()
                            clusterWidth += if (Regex("[\\u1100-\\u115F\\u2E80-\\uA4CF\\uAC00-\\uD7A3\\uF900-\\uFAFF\\uFE10-\\uFE19\\uFE30-\\uFE6F\\uFF00-\\uFF60\\uFFE0-\\uFFE6]")
                                    .matches(character)
                            ) 2 else 1
                        }
                        width += clusterWidth
                    }
                    // Example: "ABCDEFGH" measures 8 and stays visible. Five full-width characters
                    // measure 10, which hides the badge.
                    width <= 8
                } else {
                    false
                }
                (owner as Collector).emit(CampaignBadgeData(badge.text, visible))
            }
            3 -> {
                val dmnCampaignInfo = payload as DmnCampaignInfo
                val badgeId = collector as String
                // False selects the logout URL with a false flag, and true selects the login URL
                // with a true flag. A non-Boolean value throws ClassCastException.
                val inSessionBadge = if (!(value as Boolean)) {
                    InSessionBadge(badgeId, dmnCampaignInfo.webViewUrlLogout, false)
                } else {
                    InSessionBadge(badgeId, dmnCampaignInfo.webViewUrlLogin, true)
                }
                (owner as Collector).emit(inSessionBadge)
            }
            4 -> {
                val emitContext = collector as CoroutineContext
                // Hands the value, owner's thread context elements and the wrapped downstream to
                // ScopeRunner, to be emitted within emitContext.
                ScopeRunner.withContextUndispatched(emitContext, value, owner, payload as ResumableLambda)
            }
            5 -> {
                val downstream = owner as Collector
                val tables = value as Set<*>
                val database = collector as Database
                // payload runs as a transaction on database, and its return value becomes the
                // emitted item.
                val result = AppUtils.runTransactionWithResult(database, true, false, payload as (Any?) -> Any?)
                downstream.emit(result)
            }
            6 -> handleUiEvent(value as ContentMarker)
            7 -> handleIntent(value as MyListLoadResult)
            8 -> {
                val accumulator = collector as Ref.ObjectRef<Any?>
                val prev = accumulator.element
                // Example with addition as the operation: inputs 1, 2, 3 emit 1, 3, 6.
                accumulator.element = if (prev === StateUninitialized) {
                    value
                } else {
                    (payload as suspend (Any?, Any?) -> Any?).invoke(prev, value)
                }

                (owner as Collector).emit((collector as Ref.ObjectRef<Any?>).element)
            }
            else -> {
                val accumulator = collector as Ref.ObjectRef<Any?>
                val operation = payload as EventBundleKeys
                // Unlike case 8, there is no sentinel check: the operation receives the
                // accumulator's current value even for the first item.
                accumulator.element = operation.reduce(accumulator.element, value)
                (owner as Collector).emit((collector as Ref.ObjectRef<Any?>).element)
            }
        }
    }

    /**
     * Each UI event maps to one action. Navigation calls the function held in collector, errors
     * show a short snackbar on owner, and removals offer an undo that posts the matching undo
     * intent to the MainViewModel in payload.
     */
    suspend fun handleUiEvent(event: ContentMarker) {
        when (event) {
            is NavigateToArticle -> {
                (collector as (Any?) -> Any?).invoke(event.articleUrl)
            }

            is ShowError -> {
                (owner as SnackbarHostState).showSnackbar(event.message, duration = SnackbarDuration.Short)
            }

            is HistoryRemoved -> {
                val result = (owner as SnackbarHostState).showSnackbar("削除しました", actionLabel = "元に戻す", duration = SnackbarDuration.Short)
                // The removal is undone only when the user taps the action. A dismissal leaves it
                // in place.
                if (result == SnackbarResult.ActionPerformed) {
                    (payload as MainViewModel).handleIntent(
                        UndoRemoveBrowsingHistory(event.history, event.index)
                    )
                }
            }

            is FavoriteRemoved -> {
                // Same flow as history removal, but the undo restores the favorite article at its
                // original index.
                val result = (owner as SnackbarHostState).showSnackbar("削除しました", actionLabel = "元に戻す", duration = SnackbarDuration.Short)
                if (result == SnackbarResult.ActionPerformed) {
                    (payload as MainViewModel).handleIntent(
                        UndoRemoveFavorite(event.article, event.index)
                    )
                }
            }
        }
    }

    suspend fun handleIntent(intent: MyListLoadResult) {
        // Applies a load result to the state manager of the MainViewModel held in owner.
        val stateManager = (owner as MainViewModel).stateManager
        when (intent) {
            is LoadedState -> {
                stateManager.dispatch(UpdateArticles(intent.favorites, intent.history))

                // The flag requests one tab change after loading. pendingTab takes priority over
                // the fallback tab in payload.
                if ((collector as Ref.BooleanRef).element) {
                    val viewModel = owner as MainViewModel
                    val branchArticles: MyListTab =
                        viewModel.pendingTab
                            ?: (payload as MyListTab)
                    // ChangeTab is sent with false. The flag is then cleared after every loaded
                    // result, so later loads do not switch tabs again.
                    viewModel.stateManager.dispatch(ChangeTab(branchArticles, false))
                }
                (collector as Ref.BooleanRef).element = false
            }
            is ErrorState -> {
                // Errors dispatch LoadFailed with the message and leave the tab flag untouched.
                stateManager.dispatch(LoadFailed(intent.message))
            }
        }
    }
}
