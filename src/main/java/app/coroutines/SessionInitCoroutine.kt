/*
 * Runs one of four suspend jobs from a single object, chosen by caseId, which is set by whichever
 * constructor built it. The constructors park their arguments in generic slots, so what a slot
 * holds depends on the constructor. Each job casts the slots back to the types it needs, so a
 * constructor's slot layout must match the casts in the job it selects. Callers construct the
 * object first and then call invoke, which starts the selected job.
 */
package app.coroutines

import news.ui.ItemListForwarder
import adapters.ListSnapshotProvider
import adapters.TrackedItemsFlow
import adapters.VisibleItemsFlow
import analytics.AdDisplayId
import android.content.Context
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import app.ranking.UserTab
import app.tabs2.TabId
import app.dashboard.TabTimelineViewModel
import tracking.ListItemTracker

// One coroutine body shared by several jobs; caseId selects the job and how the captured values are read.
class SessionInitCoroutine private constructor(
    val caseId: Int = 0,
    var savedValue: Any? = null,
    var savedState: Any? = null,
    var savedToken: Any? = null,
    var savedFunction: Any? = null,
    var savedCallback: Any? = null,
    var savedOwner: Any? = null,
    val payload: Any? = null,
    val extra: Any? = null,
) {
    /**
     * Sets caseId 1. The order of slots here must stay in step with the casts in collect(): list
     * state to savedValue, paging items to savedState, the first state to savedToken, the tracker
     * to savedFunction, and so on.
     */
    constructor(
        listState: j0.v_2,
        pagingItems: s8.b_2,
        firstState: j1.y2_2,
        tracker: ListItemTracker,
        secondState: j1.y2_2,
        thirdState: j1.y2_2,
        onItems: Function2<*, *, *>,
        context: Context,
    ) : this(
        caseId = 1,
        savedValue = listState,
        savedState = pagingItems,
        savedToken = firstState,
        savedFunction = tracker,
        savedCallback = secondState,
        savedOwner = thirdState,
        payload = onItems,
        extra = context,
    )

    /**
     * Sets caseId 2. Only payload (the publisher) and extra (the session details) are filled;
     * runSessionStart reads nothing else.
     */
    constructor(publisher: pm.t0_2, sessionDetails: pm.o0_2) : this(
        caseId = 2,
        payload = publisher,
        extra = sessionDetails,
    )

    /**
     * The caller supplies caseId: 0 routes to runSportsSubTabReload, and any value other than 1 or
     * 2 routes to runTabTimelineReload. Passing 1 or 2 would make invoke cast slots this
     * constructor leaves null, and that cast fails.
     */
    constructor(
        viewModel: y5.s0_2,
        subTabId: String,
        label: String,
        onDone: (Boolean) -> Unit,
        caseId: Int,
    ) : this(
        caseId = caseId,
        savedCallback = onDone,
        savedOwner = viewModel,
        payload = subTabId,
        extra = label,
    )

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Every branch reads only the slots its own constructor filled.
        when (caseId) {
            0 -> runSportsSubTabReload(payload as String, savedCallback as (Boolean) -> Unit)
            1 -> collect()
            2 -> runSessionStart(extra as pm.o0_2)
            else -> runTabTimelineReload(payload as String, savedCallback as (Boolean) -> Unit)
        }
    }

    /**
     * Reloads an existing tab or adds a new one, and calls onDone exactly once on every path.
     * Success is reported as true and any failed step as false, and false is always sent on
     * Dispatchers.Main. For example, if "x" is absent, the add succeeds and fetchAndSync fails,
     * then onDone(false) runs first, the tabs and settings are still reloaded, and true is never
     * sent.
     */
    suspend fun runSportsSubTabReload(subTabId: String, onDone: (Boolean) -> Unit) {
        val viewModel = savedOwner as SportsSubTabViewModel
        val existing = viewModel.userTabStore.userTabsState.value
            .firstOrNull { it.id.id == subTabId }
        if (existing != null) {
            val syncResult = viewModel.timelineSync.syncTimeline(TabId(subTabId))
            if (syncResult.exceptionOrNull() == null) {
                viewModel.userPropertyHandler.loadUserTabs()
                viewModel.userPropertyHandler.loadTabSettings()
                onDone(true)
            }
            if (syncResult.exceptionOrNull() != null) {
                withContext(Dispatchers.Main) { onDone(false) }
            }
            // Returning here keeps an already present tab from also going through the add path
            // below.
            return
        }
        // A new tab is enabled, has notifications on, shows in Following and cannot be reordered;
        // its label comes from extra.
        val newTab = UserTab(
            id = TabId(subTabId),
            label = extra as String,
            isEnabled = true,
            notificationsEnabled = true,
            isReorderable = false,
            showInFollowing = true,
        )
        // The exceptionOrNull of this result alone decides between the follow-up sync and an
        // immediate false.
        val addResult = AdDisplayId.processAd(viewModel.repository, newTab)
        if (addResult.exceptionOrNull() == null) {
            val followResult = viewModel.fetchAndSync.fetchAndSync()
            if (followResult.exceptionOrNull() != null) {
                withContext(Dispatchers.Main) { onDone(false) }
            }
            // Tabs and settings are reloaded whether fetchAndSync failed or succeeded, as long as
            // the add worked.
            viewModel.userPropertyHandler.loadUserTabs()
            viewModel.userPropertyHandler.loadTabSettings()
            if (followResult.exceptionOrNull() == null) onDone(true)
        }
        if (addResult.exceptionOrNull() != null) {
            withContext(Dispatchers.Main) { onDone(false) }
        }
    }

    /**
     * Suspends and collects until the flow ends or the coroutine is cancelled. The snapshot flow
     * re-evaluates the provider whenever snapshot state it reads changes. VisibleItemsFlow and
     * then TrackedItemsFlow transform those values, and each result is handed to ItemListForwarder
     * with the item callback and context.
     */
    private suspend fun collect() {
        val listState = savedValue as j0.v_2
        val pagingItems = savedState as s8.b_2
        val snapshots = snapshotFlow(ListSnapshotProvider(listState, pagingItems, 0))
        val tracker = savedFunction as ListItemTracker
        val secondState = savedCallback as j1.y2_2
        val visibleItems = VisibleItemsFlow(snapshots, savedToken as j1.y2_2, tracker, secondState)
        // distinctUntilChanged keeps the forwarder from receiving the same value twice in a row.
        TrackedItemsFlow(visibleItems, pagingItems, tracker, secondState, savedOwner as j1.y2_2)
            .distinctUntilChanged()
            .collect(
                ItemListForwarder(
                    payload as Function2<*, *, *>,
                    extra as Context,
                    0,
                ),
            )
    }

    /**
     * Returns without sending anything unless the check on the publisher passes. Otherwise it
     * gathers the installation id, each subscriber's collection status and the settings value into
     * one event, then sends it.
     */
    suspend fun runSessionStart(sessionDetails: pm.o0_2) {
        val publisher = payload as pm.t0_2
        if (!pm.t0_2.a(publisher)) {
            return
        }
        val installationId = pm.y_2.c.a(publisher.b)
        val firebaseApp = publisher.a
        val sessionsSettings = publisher.c
        val subscribers = qm.c_2.b()

        // A subscriber missing from the map counts as SDK not installed. When present, its own
        // check picks enabled or disabled.
        val performance = subscribers[qm.d_2.PERFORMANCE]
        val performanceInfo = if (performance == null) {
            pm.j_2.COLLECTION_SDK_NOT_INSTALLED
        } else if (performance.a.c()) {
            pm.j_2.COLLECTION_ENABLED
        } else {
            pm.j_2.COLLECTION_DISABLED
        }

        // The same three-way mapping as for performance, applied to crashlytics.
        val crashlytics = subscribers[qm.d_2.CRASHLYTICS]
        val crashlyticsInfo = if (crashlytics == null) {
            pm.j_2.COLLECTION_SDK_NOT_INSTALLED
        } else if (crashlytics.a.c()) {
            pm.j_2.COLLECTION_ENABLED
        } else {
            pm.j_2.COLLECTION_DISABLED
        }

        val collectionStatus = pm.k_2(performanceInfo, crashlyticsInfo, sessionsSettings.a())
        val sessionInfo = pm.x0_2(
            sessionDetails.a,
            sessionDetails.b,
            sessionDetails.c,
            sessionDetails.d,
            collectionStatus,
            installationId.a,
            installationId.b,
        )
        // The event combines the session info with a value derived from the app object.
        val sessionEvent = pm.p0_2(sessionInfo, pm.q0_2.a(firebaseApp))

        // Only a RuntimeException from sending is logged and swallowed, so other throwables still
        // propagate to the caller of invoke.
        try {
            publisher.d.a(sessionEvent)
            android.util.Log.d("FirebaseSessions", "Successfully logged Session Start event.")
        } catch (e: RuntimeException) {
            android.util.Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
        }
    }

    /**
     * Follows the same paths and the same exactly-once onDone rule as runSportsSubTabReload. The
     * difference is that it reads a TabTimelineViewModel and adds the tab through
     * addUserTabUseCase.
     */
    suspend fun runTabTimelineReload(subTabId: String, onDone: (Boolean) -> Unit) {
        val viewModel = savedOwner as TabTimelineViewModel
        val existing = viewModel.userTabStore.userTabsState.value
            .firstOrNull { it.id.id == subTabId }
        if (existing != null) {
            val syncResult = viewModel.timelineSync.syncTimeline(TabId(subTabId))
            if (syncResult.exceptionOrNull() == null) {
                viewModel.userPropertyHandler.loadUserTabs()
                viewModel.userPropertyHandler.loadTabSettings()
                onDone(true)
            }
            if (syncResult.exceptionOrNull() != null) {
                withContext(Dispatchers.Main) { onDone(false) }
            }
            return
        }
        val newTab = UserTab(
            id = TabId(subTabId),
            label = extra as String,
            isEnabled = true,
            notificationsEnabled = true,
            isReorderable = false,
            showInFollowing = true,
        )
        // The exceptionOrNull of this result decides between the follow-up sync and an immediate
        // false on Main.
        val addResult = AdDisplayId.processAd(viewModel.addUserTabUseCase, newTab)
        if (addResult.exceptionOrNull() == null) {
            val followResult = viewModel.fetchAndSync.fetchAndSync()
            if (followResult.exceptionOrNull() != null) {
                withContext(Dispatchers.Main) { onDone(false) }
            }
            viewModel.userPropertyHandler.loadUserTabs()
            viewModel.userPropertyHandler.loadTabSettings()
            if (followResult.exceptionOrNull() == null) onDone(true)
        }
        if (addResult.exceptionOrNull() != null) {
            withContext(Dispatchers.Main) { onDone(false) }
        }
    }
}
