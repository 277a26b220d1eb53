/*
 * Renders one pager page in one of two modes picked by kind, taking every dependency as an untyped
 * field and casting it inside Content. Kind 0 reads items as MyListTab values and state as a
 * MyListLoaded source. It shows an empty view for an empty list; otherwise it passes the list on
 * and turns row clicks and swipe removals into NavigateToArticle, FavoriteRemoved or
 * HistoryRemoved events for onArticleClick. Other kinds read items as UserTab values and wrap
 * sortable tabs in SwipeableListItem around RankingItemContent. The casts fix what callers must
 * pass for each kind, and a mismatch throws ClassCastException during composition.
 */
package app.mainscreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle
import app.article.storage.MyListTab
import app.ranking.UserTab
import app.ui.common.SwipeableListItem
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.y3_2
import kotlinx.coroutines.CoroutineScope

class PagerAndListLambda(
    val items: List<*>,
    val state: Any?,
    val navController: Any?,
    val callback: Any?,
    val onClick: Any?,
    val onArticleClick: Any?,
    val kind: Int
) {
    /**
     * A cast to a function type is checked only against the erased Function interface, so a lambda
     * with the right arity but wrong parameter types fails later, when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(scope: Any, page: Int) {
        when (kind) {
            0 -> {
                // In kind 0, navController holds the PagerState, which is used only to compare
                // currentPage with page.
                val pagerState = navController as PagerState
                val onEvent = onArticleClick as (EventSender) -> Unit
                val onPageShown = callback as (PageListSource, MyListTab) -> Unit
                val listSource = state as PageListSource
                // The page index reads items directly, so it must be within the bounds of items.
                when (items[page] as MyListTab) {
                    MyListTab.FAVORITE -> {
                        // The source must already be MyListLoaded here, and any other
                        // PageListSource, such as ErrorState, throws ClassCastException.
                        val loaded = listSource as MyListLoaded
                        if (loaded.favoriteArticles.isEmpty()) {
                            e_2.j(EmptyKind.FAVORITE, Modifier.fillMaxSize())
                        } else {
                            // 현재 표시 중인 페이지에서만 표시 이벤트를 보냅니다.
                            if (pagerState.currentPage == page) {
                                // The flag is remembered inside the currentPage check, so it
                                // survives recomposition of the visible page but starts again at
                                // false after the page leaves and comes back.
                                val isShown = remember { mutableStateOf(false) }
                                // The effect restarts whenever the list instance changes, but the
                                // flag stops a second report; for example, removing one favourite
                                // gives a new list and sends no new event.
                                LaunchedEffect(loaded.favoriteArticles) {
                                    if (!isShown.value) {
                                        isShown.value = true
                                        onPageShown(listSource, MyListTab.FAVORITE)
                                    }
                                }
                                // After the first report, every ON_RESUME of the lifecycle owner
                                // reports again, so coming back to the screen counts as another
                                // showing.
                                LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                                    if (isShown.value) {
                                        onPageShown(listSource, MyListTab.FAVORITE)
                                    }
                                }
                            }
                            // The removal lambda keeps the IndexedValue index in the event, so the
                            // position of the removed favourite travels with it.
                            y3_2.e(
                                loaded.favoriteArticles,
                                onClick as Function3<*, *, *, *>,
                                { url: String -> onEvent(NavigateToArticle(url)) },
                                { removed: IndexedValue<FavoriteArticle> ->
                                    onEvent(FavoriteRemoved(removed.value, removed.index))
                                }
                            )
                        }
                    }

                    // This branch mirrors the favourites branch with the browsing history list and
                    // HistoryRemoved events, and each branch keeps its own remembered flag.
                    MyListTab.BROWSING_HISTORY -> {
                        val loaded = listSource as MyListLoaded
                        if (loaded.browsingHistory.isEmpty()) {
                            e_2.j(EmptyKind.BROWSING_HISTORY, Modifier.fillMaxSize())
                        } else {
                            // 현재 표시 중인 페이지에서만 표시 이벤트를 보냅니다.
                            if (pagerState.currentPage == page) {
                                val isShown = remember { mutableStateOf(false) }
                                LaunchedEffect(loaded.browsingHistory) {
                                    if (!isShown.value) {
                                        isShown.value = true
                                        onPageShown(listSource, MyListTab.BROWSING_HISTORY)
                                    }
                                }
                                LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                                    if (isShown.value) {
                                        onPageShown(listSource, MyListTab.BROWSING_HISTORY)
                                    }
                                }
                            }
                            y3_2.j(
                                loaded.browsingHistory,
                                onClick as Function3<*, *, *, *>,
                                { url: String -> onEvent(NavigateToArticle(url)) },
                                { removed: IndexedValue<BrowsingHistory> ->
                                    onEvent(HistoryRemoved(removed.value, removed.index))
                                }
                            )
                        }
                    }
                }
            }

            else -> {
                // In this mode the fields hold other things: state is the CoroutineScope, scope
                // the LazyItemScope, and onClick and onArticleClick are Compose state holders.
                val userTab = items[page] as UserTab
                if (!userTab.isSortable) {
                    // The empty lambda is remembered, so the same instance is passed on every
                    // recomposition.
                    y3_2.w(userTab, false, null, false, remember { { _: Any? -> } })
                } else {
                    // A sortable tab is wrapped with its item id, the pager item's LazyItemScope
                    // and the coroutine scope cast from state.
                    SwipeableListItem(
                        scope as LazyItemScope,
                        state as CoroutineScope,
                        userTab.item.id,
                        null,
                        false,
                        null
                    ) {
                        RankingItemContent(
                            userTab,
                            navController,
                            callback,
                            onClick as State<*>,
                            onArticleClick as MutableState<*>
                        )
                    }
                }
            }
        }
    }
}
