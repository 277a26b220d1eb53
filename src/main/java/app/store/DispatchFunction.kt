/*
 * Packs many unrelated one-argument callbacks into one Function1 type: the integer kind picks a
 * branch, target and arg are the values fixed when the callback is built, and p1 is the value
 * passed at call time. Each branch casts target, arg and p1 to the types it expects. A kind paired
 * with the wrong payload therefore fails with ClassCastException only when invoked, not when
 * built. Any kind other than 0 through 28 falls into the final drawing branch, so a new kind must
 * be added above else. The branches share no state beyond the objects they were given.
 */
package app.store

import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.net.Uri
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.dispatch7.SuspendActionLambda
import app.analytics.AuthClient
import app.analytics.AuthTask
import app.article.ArticleDetailViewModel2
import app.article.ArticleScreens
import app.article.LoadedState
import app.callback.ValueCallback
import app.callbacks.ConfigStore
import app.coroutine.ListActionFunction
import app.data.database.AlreadyReadNewsDao
import app.data.database.BrowsingHistoryDao
import app.data.database.FavoriteArticleDao
import app.data.database.KeywordRecommendDao
import app.data.database.ProcessedTabDao
import app.data.database.PushDataIdDao
import app.data.database.SearchHistoryDao
import app.data.database.UserTabDao
import news.store.AlreadyReadNews
import news.store.BrowsingHistory
import news.store.FavoriteArticle
import news.store.KeywordRecommend
import news.store.ProcessedTab
import news.store.PushDataId
import app.data.entity.SearchHistory
import news.store.UserTab
import app.database.queries.Dependency
import app.database.queries.DependencyDao
import app.database.queries.Preference
import app.database.queries.PreferenceDao
import app.database.queries.SystemIdInfo
import app.database.queries.SystemIdInfoDao
import app.database.queries.WorkName
import app.database.queries.WorkNameDao
import app.database.queries.WorkProgress
import app.database.queries.WorkProgressDao
import app.database.queries.WorkSpecDao
import app.database.queries.WorkSpecRecord
import app.database.queries.WorkTag
import app.database.queries.WorkTagDao
import app.feed.FeedItem
import app.layout.PositionRequest
import app.layout.PositionTracker
import app.layout.ScopedRegistry
import app.main.MainViewModel
import app.saveable.StateEntry
import app.saveable.StateHolder
import app.sheet.DisposeAction
import app.state.ComputedValue
import app.state.Owner
import app.state.StateRunner
import app.state.StopReason
import app.tabs2.TabId
import app.text.EditBuffer
import app.topbar.InteropLambda
import app.work.DataSerializer
import app.work.StateConverters
import app.work.WorkData
import app.work.WorkState
import java.io.File
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class DispatchFunction(
    val kind: Int, val target: Any?, val arg: Any?,
) : Function1<Any?, Any?> {
    /**
     * Most kinds return Unit. Kind 4 returns a DisposeAction, kind 5 a ScopedRegistry, kind 11 the
     * changed-row count from getTotalChangedRows, and kind 26 a NavBackStackEntry or null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val target = target as File
                val arg = arg as SendChannel<Unit>
                val p1 = p1 as String?
                if (p1 == target.name) {
                    arg.trySendBlocking(Unit)
                }
                Unit
            }
            1 -> {
                // Updates the owner before notifying, so the callback sees the owner already
                // holding p1; a null callback skips notification.
                val target = target as Owner
                val arg = arg as ValueCallback?
                target.update(p1)
                arg?.onValue(p1)
                Unit
            }
            2 -> {
                val target = target as StateRunner
                val arg = arg as Throwable?
                val p1 = p1 as Throwable?
                synchronized(target.lock) {
                    if (arg != null) {
                        if (p1 != null) {
                            val suppressed = if (p1 !is CancellationException) p1 else null
                            if (suppressed != null) {
                                arg.addSuppressed(suppressed)
                            }
                        }
                    }
                    target.closeCause = arg
                    target.state.value = StopReason.ShutDown
                }
                Unit
            }
            3 -> {
                val target = target as PositionTracker
                val arg = arg as PositionRequest
                // Clears the registration before resuming the waiter, so code resumed by the
                // waiter finds none left. Nulling the waiter means a repeated call has nothing to
                // resume.
                target.registration?.remove()
                target.registration = null
                arg.waiter?.resume(Unit)
                arg.waiter = null
                Unit
            }
            4 -> {
                val target = target as ScopedRegistry
                val arg = arg
                // Records the key as active and hands back a DisposeAction of kind 2 holding the
                // same registry and key, for the caller to run later.
                target.activeKeys.add(arg)
                DisposeAction(2, target, arg)
            }
            5 -> {
                val target = target as StateHolder
                val arg = arg as StateEntry
                val p1 = p1 as Map<*, *>
                ScopedRegistry(target, p1, arg)
            }
            6 -> {
                val target = target as DependencyDao
                val arg = arg as Dependency
                val p1 = p1 as SQLiteConnection
                // Like kinds 7–10, 12, 14–17 and 19–21, writes one entity through the DAO's
                // insertAdapter on the connection the caller supplies; any SQL error propagates
                // unchanged.
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            7 -> {
                val target = target as PreferenceDao
                val arg = arg as Preference
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            8 -> {
                val target = target as SystemIdInfoDao
                val arg = arg as SystemIdInfo
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            9 -> {
                val target = target as WorkNameDao
                val arg = arg as WorkName
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            10 -> {
                val target = target as WorkProgressDao
                val arg = arg as WorkProgress
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            11 -> {
                val target = target as WorkState
                val arg = arg as String
                val p1 = p1 as SQLiteConnection
                // The state is stored as the integer from StateConverters. The branch's value is
                // the row count from getTotalChangedRows, which is 0 when no workspec row has that
                // id. finally closes the statement even when step throws.
                val statement = p1.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    statement.bindLong(1, StateConverters.stateToInt(target).toLong())
                    statement.bindText(2, arg)
                    statement.step()
                    getTotalChangedRows(p1)
                } finally {
                    statement.close()
                }
            }
            12 -> {
                val target = target as WorkSpecDao
                val arg = arg as WorkSpecRecord
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            13 -> {
                val target = target as WorkData
                val arg = arg as String
                val p1 = p1 as SQLiteConnection
                // Writes the WorkData as a serialized blob into output. Unlike kind 11, this
                // branch returns Unit, not a row count.
                val statement = p1.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1, DataSerializer.toByteArray(target))
                    statement.bindText(2, arg)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            14 -> {
                val target = target as WorkTagDao
                val arg = arg as WorkTag
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            15 -> {
                val target = target as AlreadyReadNewsDao
                val arg = arg as AlreadyReadNews
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            16 -> {
                val target = target as BrowsingHistoryDao
                val arg = arg as BrowsingHistory
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            17 -> {
                val target = target as FavoriteArticleDao
                val arg = arg as FavoriteArticle
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            18 -> {
                val target = target as KeywordRecommendDao
                val arg = arg as KeywordRecommend
                val p1 = p1 as SQLiteConnection
                val upsertAdapter = target.upsertAdapter
                try {
                    // Upsert: a plain insert is tried first, and only an SQLException reaches the
                    // update path. A null message is rethrown as is.
                    upsertAdapter.insertAdapter.insert(p1, arg)
                } catch (e: SQLException) {
                    val message = e.message ?: throw e
                    // Only a unique-constraint conflict falls back to an update
                    if (!message.contains("unique", true) && !message.contains("2067", false)
                        && !message.contains("1555", false)
                    ) {
                        throw e
                    }
                    // The id is bound twice, once as the new value and once in WHERE. For example,
                    // if a row "k1" exists, inserting "k1" again fails on the unique check and
                    // this rewrites its title, count and created_at. The changed-row count
                    // computed after the update is discarded, because the branch returns Unit.
                    p1.prepare("UPDATE `keyword_recommend` SET `id` = ?,`title` = ?,`count` = ?,`created_at` = ? WHERE `id` = ?").use { statement ->
                        val id = arg.id
                        statement.bindText(1, id)
                        statement.bindText(2, arg.title)
                        statement.bindLong(3, arg.count.toLong())
                        statement.bindLong(4, arg.createdAt.toLong())
                        statement.bindText(5, id)
                        statement.step()
                    }
                    getTotalChangedRows(p1)
                }
                Unit
            }
            19 -> {
                val target = target as ProcessedTabDao
                val arg = arg as ProcessedTab
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            20 -> {
                val target = target as PushDataIdDao
                val arg = arg as PushDataId
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            21 -> {
                val target = target as SearchHistoryDao
                val arg = arg as SearchHistory
                val p1 = p1 as SQLiteConnection
                target.insertAdapter.insert(p1, arg)
                Unit
            }
            22 -> {
                val target = target as UserTabDao
                val arg = arg as Array<UserTab?>?
                val p1 = p1 as SQLiteConnection
                val insertAdapter = target.insertAdapter
                // A null array inserts nothing and null elements are skipped. One prepared
                // statement serves every element, and reset after each step lets the next bind
                // replace the previous values. INSERT OR REPLACE overwrites a row with a matching
                // key instead of failing. use closes the statement even if a step throws.
                if (arg != null) {
                    p1.prepare("INSERT OR REPLACE INTO `UserTab` (`id`,`name`,`isSortable`,`isDeletable`,`order`,`visited`,`showAddNoticeBanner`) VALUES (?,?,?,?,?,?,?)").use { statement ->
                        for (entity in arg) {
                            if (entity != null) {
                                insertAdapter.bind(statement, entity)
                                statement.step()
                                statement.reset()
                            }
                        }
                    }
                }
                Unit
            }
            23 -> {
                val target = target as ComputedValue
                val arg = arg as ArrayList<*>
                val p1 = p1 as EditBuffer
                val action = ListActionFunction(1, arg)
                // batchEditing is true only while the list action runs over the buffer.
                // target.value is then read and its result discarded.
                p1.batchEditing = true
                action.invoke(p1)
                p1.batchEditing = false
                target.value
                Unit
            }
            24 -> {
                val target = target as Context
                val arg = arg as MainViewModel
                val p1 = p1 as TabId
                // runCatching absorbs a failed startActivity, for example when no activity handles
                // the intent. In that case selectedTab keeps its value; it is cleared only after a
                // successful launch.
                runCatching {
                    target.startActivity(
                        Intent(
                            "android.intent.action.VIEW", Uri.parse("exampleapp://news?id=" + p1.id)
                        )
                    )
                }.onSuccess {
                    arg.selectedTab.set(null)
                }
                Unit
            }
            25 -> {
                val target = target as NavDestination
                val arg = arg as NavController
                val p1 = p1 as NavOptionsBuilder
                // Animations are always applied. A destination that is not a NavGraph gets no
                // popUpTo at all.
                p1.anim(InteropLambda(4) as AnimBuilder.() -> Unit)
                if (target is NavGraph) {
                    // Pop up to the start destination unless the current destination already lies inside this graph
                    if (target.hierarchy.none { it == arg.currentDestination?.parent }) {
                        p1.popUpTo(
                            arg.graph.findStartDestination().id,
                            InteropLambda(5) as PopUpToBuilder.() -> Unit
                        )
                    }
                }
                Unit
            }
            26 -> {
                val target = target as Navigator<NavDestination>
                val arg = arg as NavOptions?
                val p1 = p1 as NavBackStackEntry
                val destination: NavDestination? = p1.destination
                var entry: NavBackStackEntry? = null
                // Returns null when p1 has no destination or when the navigator declines by
                // returning null. If the navigator lands on the same destination, p1 itself is
                // reused. Otherwise a new entry is created for the destination actually reached,
                // with that destination's default arguments merged into p1's arguments.
                if (destination != null) {
                    val navigatedTo = target.navigate(destination, p1.arguments, arg, null)
                    if (navigatedTo != null) {
                        entry = if (navigatedTo == destination) {
                            p1
                        } else {
                            target.state.createBackStackEntry(navigatedTo, navigatedTo.addInDefaultArgs(p1.arguments))
                        }
                    }
                }
                entry
            }
            27 -> {
                val target = target as AuthClient
                val arg = arg as Context
                val p1 = p1 as String?
                val version = 183
                val origin = "https://" + arg.packageName
                AuthClient.debugLevel
                // Null or empty p1 skips authentication entirely. The outer catch of Throwable
                // means no failure here ever reaches the caller.
                if (p1 != null) {
                    try {
                        if (p1 != "") {
                            val applicationContext = arg.applicationContext
                            // Starts at -1 so that a failed preference read skips authentication,
                            // since -1 fails the >= 0 check. When the key is unset the read yields
                            // 0, which makes the elapsed time huge, so the first run
                            // authenticates. For example, a stored time T with now at T plus nine
                            // days skips, and now at T plus ten days runs.
                            var lastAuthTime = -1L
                            try {
                                lastAuthTime = applicationContext.getSharedPreferences("dcmanalytics", 0)
                                    .getLong("dcmanalyticsauthtime", 0L)
                            } catch (e: Exception) {
                                AuthClient.debugLevel
                            }
                            // Re-authenticate at most once every ten days
                            if (lastAuthTime >= 0L && Calendar.getInstance().timeInMillis - lastAuthTime >= 864000000L) {
                                // The auth time is stored only after the task is started, and
                                // commit writes it synchronously. A failed write is swallowed,
                                // which leaves the old time so the next call tries again.
                                AuthTask().execute(target.appId, target.appKey, version.toString(), p1, origin)
                                val applicationContext1 = arg.applicationContext
                                try {
                                    val sharedPreferences = applicationContext1.getSharedPreferences("dcmanalytics", 0)
                                    val timeInMillis = Calendar.getInstance().timeInMillis
                                    val editor = sharedPreferences.edit()
                                    editor.putLong("dcmanalyticsauthtime", timeInMillis)
                                    editor.commit()
                                } catch (e: Exception) {
                                    AuthClient.debugLevel
                                }
                            }
                        }
                    } catch (th: Throwable) {
                        AuthClient.debugLevel
                    }
                }
                Unit
            }
            28 -> {
                val target = target as ArticleDetailViewModel2
                val arg = arg as LoadedState
                val p1 = p1 as FeedItem
                // The screen name and source id are read from the loaded state now, so the
                // launched coroutine receives fixed values even if the state changes later. The
                // work runs in viewModelScope and is cancelled with the view model.
                val screenName = ArticleScreens.screenNameOf(arg)
                val sourceId = arg.detail.article.genre.info.id
                target.viewModelScope.launch(
                    block = SuspendActionLambda(target, p1, screenName, sourceId, null, 5) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            else -> {
                val target = target as ConfigStore
                val arg = arg as Brush
                val p1 = p1 as ContentDrawScope
                // Content is always drawn first. The brush rectangle then covers it only while the
                // store reports selected or highlighted.
                p1.drawContent()
                if (target.isSelected.value || target.isHighlighted.value) {
                    p1.drawRect(arg)
                }
                Unit
            }
        }
    }
}
