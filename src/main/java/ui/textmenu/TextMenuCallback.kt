/*
 * Acts as a single (Any?) -> Any? function whose kind picks one of many unrelated behaviours. Each
 * branch casts target and the argument to what it needs, so a mismatched pairing fails at the
 * cast. The branches draw a Drawable, build or forward text context menus, record state reads
 * under a lock, format type projections, and launch or create entry view models. They also prune
 * usage preferences and compute an anchor offset. The secondary constructor wraps another callback
 * as kind 4, so each context menu data node met during traversal forwards its payload to that
 * parent.
 */
package ui.textmenu

import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import billing.PurchaseClient
import billing.SubscriptionRepository
import com.google.android.gms.internal.measurement.h4_2
import detail.DetailMapper
import detail.DetailNavigator
import detail.EntryDetailViewModel
import di.EntryDetailFactory
import domain.BadgeManager
import domain.DownloadManager
import domain.GoalManager
import domain.HighlightManager
import domain.OfflineManager
import domain.ReadingState
import domain.SettingsStore
import drawing.PaintScope
import effects.DisposableAction
import events.EventBus
import events.EventLogger
import graphics.CanvasAccess
import handlers.EventHandler
import history.HistoryRepository
import input.InputValue
import intmaps.ObjectIntMap
import jobs.DownloadJob
import jobs.ExportJob
import jobs.FetchJob
import kotlin.reflect.KTypeProjection
import launching.Launcher
import lifecycle.ViewModelScopes
import media.MediaDownloader
import media.MediaEncoder
import menudata.ContextMenuDataNode
import menudata.MenuDataNode
import menus.MenuBuilder
import metrics.ActivityMetrics
import metrics.GoalTracker
import model.EntryWrapper
import modifiers.LocalValues
import modifiers.TraversableNode
import network.ConnectivityMonitor
import nodes.CallbackNode
import observation.StateObserver
import offsets.AnchorOffset
import platform.AppDispatchers
import preferences.UserPreferences
import prefs.MutablePreferenceMap
import prefs.PreferenceKey
import queries.AuthorQuery
import queries.CommentQuery
import queries.InfoQuery
import quotas.QuotaChecker
import quotas.QuotaNotifier
import quotas.QuotaStore
import repository.BookmarkRepository
import repository.EntryRepository
import repository.ImageRepository
import repository.ProgressRepository
import repository.QueueRepository
import runtime.TypeRef
import screens.EntryListState
import screens.EntryViewModel
import services.AccountService
import services.KeyService
import services.SharingService
import sessions.SessionManager
import sync.SyncClient
import sync.SyncQueue
import sync.SyncScheduler
import sync.SyncStatus
import textfield.FieldController
import tracking.PageTracker
import tracking.TrackingConsent
import traversal.TraverseKey
import units.PackedOffset
import units.ScreenDensity
import usage.UsageLog
import usecases.LoadEntryUseCase
import work.SuspendBlock

// One callback type for several uses; [kind] selects the behaviour.
class TextMenuCallback(@JvmField val target: Any?,
                       @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The traverse key is not stored. Only the parent callback is kept, as target.
     */
    constructor(parent: TextMenuCallback, key: TraverseKey) : this(parent, 4)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val drawable = target as Drawable
                val scope = arg as PaintScope
                val canvas = scope.drawContext().canvas()
                val size = scope.size()
                // The size packs width as float bits in the high 32 bits and height in the low 32.
                // A 100.7 by 50.2 area gives bounds 0, 0, 100, 50, because the values are
                // truncated.
                drawable.setBounds(0, 0, Float.fromBits((size shr 32).toInt()).toInt(),
                    Float.fromBits((size and 0xffffffffL).toInt()).toInt())
                drawable.draw(CanvasAccess.toNative(canvas))
                return Unit
            }
            1 -> {
                val node = target as CallbackNode
                // A node without a handler counts as handled and returns true.
                return node.handler?.handle(arg) ?: true
            }
            2 -> {
                val menuNode = target as MenuDataNode
                val menuBuilder = arg as MenuBuilder
                menuNode.buildAction.build(menuBuilder, LocalValues.currentValue(menuNode, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            3 -> {
                val menuBuilder = target as MenuBuilder
                @Suppress("UNCHECKED_CAST")
                (arg as (MenuBuilder) -> Any?).invoke(menuBuilder)
                return Unit
            }
            4 -> {
                val parent = target as TextMenuCallback
                val node = arg as TraversableNode
                // Any other node type throws IllegalStateException, so the key may only be
                // attached to context menu data nodes.
                check(node is ContextMenuDataNode) {
                    "TextContextMenuDataNode.TraverseKey key must only be attached to " +
                        "instances of TextContextMenuDataNode."
                }
                parent(node.payload)
                // Always returns true after forwarding the payload.
                return true
            }
            5 -> {
                val observer = target as StateObserver
                // The current map and its scope are read and updated under the observer's lock, so
                // the read set is not changed between the lookup and recordRead.
                synchronized(observer.lock) {
                    // An active map and scope are required, and both !! assertions throw if either
                    // is missing.
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The read map is created on the first read in a scope and registered for that
                    // scope. Later reads in the same scope then add to the same map.
                    if (reads == null) reads = ObjectIntMap().also {
                        scopeMap.currentScopeReads = it
                        scopeMap.scopeToValues.set(scope, it)
                    }

                    scopeMap.recordRead(arg, token, scope, reads)
                }
                return Unit
            }
            6 -> {
                return DisposableAction(target as FieldController, 12)
            }
            7 -> {
                val projection = arg as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance marks a star projection, which prints as "*".
                return if (variance == null) "*" else {
                    val text = (type as? TypeRef)?.asString(true) ?: type.toString()
                    // Ordinals follow KVariance order: INVARIANT prints the bare type, IN adds an
                    // "in " prefix and OUT adds "out ". An IN projection of a type shown as T
                    // gives "in T".
                    when (variance.ordinal) {
                        0 -> text
                        1 -> "in ".plus(text)
                        2 -> "out ".plus(text)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            8 -> {
                val state = target as EntryListState
                val index = arg as Int
                // Throws if the index is outside the entry list.
                return (state.entries[index] as EntryWrapper).entry
            }
            9 -> {
                val viewModel = target as EntryViewModel
                val enabled = arg as Boolean
                // The suspend block captures the view model and the flag, and runs in the view
                // model's own scope.
                Launcher.launchDefault(ViewModelScopes.scopeOf(viewModel), null, null, SuspendBlock(viewModel, enabled, null, 2), 3)
                return Unit
            }
            10 -> {
                val wrapper = target as EntryWrapper
                val factory = arg as EntryDetailFactory
                val entryId = wrapper.entry.id
                val component = factory.component
                val singletons = component.singletons
                val activityScope = component.activityScope
                // Resolves every dependency through its provider at creation time. Most come from
                // the singleton graph, the navigator and download manager from the activity scope,
                // and the purchase client from the retained component.
                return EntryDetailViewModel(
                    entryId,
                    singletons.entryRepositoryProvider.get() as EntryRepository,
                    singletons.progressRepositoryProvider.get() as ProgressRepository,
                    singletons.bookmarkRepositoryProvider.get() as BookmarkRepository,
                    singletons.accountServiceProvider.get() as AccountService,
                    singletons.queueRepositoryProvider.get() as QueueRepository,
                    singletons.imageRepositoryProvider.get() as ImageRepository,
                    singletons.loadEntryUseCaseProvider.get() as LoadEntryUseCase,
                    singletons.settingsStoreProvider.get() as SettingsStore,
                    singletons.detailMapperProvider.get() as DetailMapper,
                    activityScope.detailNavigatorProvider.get() as DetailNavigator,
                    singletons.commentQueryProvider.get() as CommentQuery,
                    singletons.authorQueryProvider.get() as AuthorQuery,
                    singletons.infoQueryProvider.get() as InfoQuery,
                    singletons.mediaEncoderProvider.get() as MediaEncoder,
                    singletons.mediaDownloaderProvider.get() as MediaDownloader,
                    singletons.goalTrackerProvider.get() as GoalTracker,
                    singletons.activityMetricsProvider.get() as ActivityMetrics,
                    singletons.pageTrackerProvider.get() as PageTracker,
                    singletons.userPreferencesProvider.get() as UserPreferences,
                    singletons.readingStateProvider.get() as ReadingState,
                    singletons.eventLoggerProvider.get() as EventLogger,
                    singletons.eventBusProvider.get() as EventBus,
                    singletons.syncSchedulerProvider.get() as SyncScheduler,
                    singletons.syncStatusProvider.get() as SyncStatus,
                    singletons.syncClientProvider.get() as SyncClient,
                    singletons.syncQueueProvider.get() as SyncQueue,
                    singletons.keyServiceProvider.get() as KeyService,
                    singletons.sessionManagerProvider.get() as SessionManager,
                    singletons.offlineManagerProvider.get() as OfflineManager,
                    singletons.sharingServiceProvider.get() as SharingService,
                    singletons.historyRepositoryProvider.get() as HistoryRepository,
                    singletons.trackingConsentProvider.get() as TrackingConsent,
                    singletons.connectivityMonitorProvider.get() as ConnectivityMonitor,
                    singletons.quotaCheckerProvider.get() as QuotaChecker,
                    singletons.quotaStoreProvider.get() as QuotaStore,
                    singletons.quotaNotifierProvider.get() as QuotaNotifier,
                    singletons.badgeManagerProvider.get() as BadgeManager,
                    singletons.goalManagerProvider.get() as GoalManager,
                    activityScope.downloadManagerProvider.get() as DownloadManager,
                    component.retained.purchaseClientProvider.get() as PurchaseClient,
                    singletons.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                    singletons.highlightManagerProvider.get() as HighlightManager,
                    singletons.exportJobProvider.get() as ExportJob,
                    singletons.downloadJobProvider.get() as DownloadJob,
                    singletons.fetchJobProvider.get() as FetchJob,
                    singletons.appDispatchersProvider.get() as AppDispatchers,
                    h4_2.A(singletons.appContextModule.context)
                )
            }
            11 -> {
                (target as EventHandler).handle(arg as InputValue)
                return Unit
            }
            12 -> {
                val usageLog = target as UsageLog
                val prefs = arg as MutablePreferenceMap
                val counterKey = UsageLog.countKey
                var count = 0L
                // Keep only today's entry in each set-valued preference and count the kept ones.
                for (entry in prefs.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as PreferenceKey
                        val values = entry.value as Set<*>
                        // Today's key is recomputed for each set-valued entry from the current
                        // time.
                        val today = usageLog.dayKey(System.currentTimeMillis())
                        // For example, a set holding an older day and today is narrowed to just
                        // today and counted. A set without today has its key removed.
                        if (values.contains(today)) {
                            prefs.set(key, setOf(today))
                            count += 1L
                            continue
                        }
                        prefs.remove(key)
                    }
                }
                // The counter key is removed when no set kept today's entry, and otherwise holds
                // the number of sets that did.
                if (count == 0L) prefs.remove(counterKey) else {
                    prefs.set(counterKey, count)
                }
                // This branch works only by changing prefs and returns null.
                return null
            }
            else -> {
                val anchorOffset = target as AnchorOffset
                val density = arg as ScreenDensity
                // The high 32 bits are zero and the low 32 bits hold an int. If toPixels(42)
                // returns 105 and the offset is 10, the packed value is 115, with the first
                // coordinate at 0.
                val packed = (0L shl 32) or ((density.toPixels(42) + anchorOffset.offset).toLong() and 0xffffffffL)
                return PackedOffset(packed)
            }
        }
    }
}
