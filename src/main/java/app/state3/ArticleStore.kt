/*
 * Keeps the state of a favorites and browsing-history list screen as a machine with three phases
 * (loading, error, success) and changes it only through the suspend dispatch method. dispatch
 * reads the current state and picks the next one from the pair of state kind and action. It writes
 * that state to stateFlow, then reads the new state to decide which one-off effects to emit on
 * effectFlow: undo prompts for removals, and error messages. In the success phase the store
 * remembers the last removed favorite and history entry with their positions, plus restoring
 * flags. These let removals, undo re-insertions and list refreshes that arrive during a restore
 * work together without losing the restored item. An action that the current phase does not handle
 * leaves the state as it is.
 */
package app.state3

import app.article.storage.MyListTab
import app.mainscreen.ContentMarker
import app.mainscreen.ErrorState
import app.mainscreen.FavoriteRemoved
import app.mainscreen.HistoryRemoved
import app.mainscreen.PageListSource
import app.mainscreen.ScreenStateLoading
import app.mainscreen.ScreenStateSuccess
import app.mainscreen.ShowError
import app.reducer.MyListReducer
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ArticleStore(
    coroutineScope: CoroutineScope, // Not used by the store itself
    private val reducer: MyListReducer
) {

    /**
     * Starts in ScreenStateLoading and only dispatch writes it; StateFlow ignores a write equal to
     * the current value, so the branches that keep currentState notify no collector.
     */
    private val _state = MutableStateFlow<PageListSource>(ScreenStateLoading)
    val stateFlow = _state.asStateFlow()

    /**
     * Created with no replay and no buffer: emit suspends until every current collector has taken
     * the effect, and an effect emitted while nobody collects is dropped.
     */
    private val _effects = MutableSharedFlow<ContentMarker>()
    val effectFlow = _effects.asSharedFlow()

    /**
     * Sends an effect without touching state; dispatch uses the same path for its effects.
     */
    suspend fun emitEffect(effect: ContentMarker) {
        _effects.emit(effect)
    }

    /**
     * Reading _state.value here and writing it below are separate steps, so each call's result
     * assumes no other dispatch wrote in between.
     */
    suspend fun dispatch(action: StateAction) {
        val currentState = _state.value
        var newState: PageListSource

        when (currentState) {
            is ScreenStateLoading -> {
                // From loading, only data or a failure moves on; for example, a ChangeTab sent
                // while loading is dropped.
                when (action) {
                    is UpdateArticles -> {
                        // The first successful load always opens on the FAVORITE tab; the other
                        // fields take ScreenStateSuccess defaults.
                        newState = ScreenStateSuccess(
                            selectedTab = MyListTab.FAVORITE,
                            favoriteArticles = action.favorites.toPersistentList(),
                            browsingHistory = action.history.toPersistentList()
                        )
                    }
                    is LoadFailed -> {
                        newState = ErrorState(action.error)
                    }
                    else -> newState = currentState
                }
            }
            is ErrorState -> {
                // ResetToLoading retries from an error, and UpdateArticles jumps straight to
                // success, just as it does from loading.
                when (action) {
                    is ResetToLoading -> {
                        newState = ScreenStateLoading
                    }
                    is UpdateArticles -> {
                        newState = ScreenStateSuccess(
                            selectedTab = MyListTab.FAVORITE,
                            favoriteArticles = action.favorites.toPersistentList(),
                            browsingHistory = action.history.toPersistentList()
                        )
                    }
                    else -> newState = currentState
                }
            }
            is ScreenStateSuccess -> {
                // The removal branches below build their new lists from these snapshots of the
                // current lists.
                var updatedFavorites = currentState.favoriteArticles
                var updatedHistory = currentState.browsingHistory
                // Handle actions for ScreenStateSuccess
                when (action) {
                    is UpdateArticles -> {
                        // While restoring, keep the last removed item in the new list
                        val restoredFavorites = currentState.lastRemovedFavorite?.let { lastRemoved ->
                            if (currentState.isRestoringFavorite) {
                                // With no stored index the item goes to the front of the list.
                                val index = currentState.lastRemovedFavoriteIndex ?: 0
                                // Re-insertion uses the article from the current favorites if it
                                // is still there, and otherwise the last removed article.
                                val article = updatedFavorites.find { it.articleId == lastRemoved.articleId } ?: lastRemoved

                                if (article != null) {
                                    // If the refreshed list already holds the article because the
                                    // stored restore has landed, the incoming list is used as is,
                                    // so no duplicate appears.
                                    if (action.favorites.any { it.articleId == article.articleId }) {
                                        action.favorites.toPersistentList()
                                    } else {
                                        // Example: removed at index 5 and the refresh brings 3
                                        // items, so safeIndex is 3 and the article is appended at
                                        // the end.
                                        val newList = action.favorites.toMutableList()
                                        val safeIndex = minOf(index, newList.size)
                                        newList.add(safeIndex, article)
                                        newList.toPersistentList()
                                    }
                                } else {
                                    action.favorites.toPersistentList()
                                }
                            } else {
                                // Returning null, like having nothing removed, falls through the
                                // elvis below to the plain incoming list.
                                null
                            }
                        } ?: action.favorites.toPersistentList()


                        // Same rule for history, except that lastRemoved itself is re-inserted.
                        val restoredHistory = currentState.lastRemovedHistory?.let { lastRemoved ->
                            if (currentState.isRestoringHistory) {
                                val index = currentState.lastRemovedHistoryIndex ?: 0
                                if (action.history.any { it.articleId == lastRemoved.articleId }) {
                                    action.history.toPersistentList()
                                } else {
                                    val newList = action.history.toMutableList()
                                    val safeIndex = minOf(index, newList.size)
                                    newList.add(safeIndex, lastRemoved)
                                    newList.toPersistentList()
                                }
                            } else {
                                null
                            }
                        } ?: action.history.toPersistentList()

                        // The undo slots and restoring flags carry over unchanged, so a later
                        // refresh during the same restore re-inserts the item again if it is still
                        // missing.
                        newState = currentState.copy(
                            favoriteArticles = restoredFavorites,
                            browsingHistory = restoredHistory
                        )
                    }
                    is app.state3.FavoriteRemoved -> {
                        // Removals are dropped while restoring, so the undo slot is not
                        // overwritten in mid-restore; the effect block below also emits nothing in
                        // that case.
                        if (currentState.isRestoringFavorite) {
                            newState = currentState // Ignored while restoring
                        } else {
                            // An unknown id gives -1, and getOrNull(-1) is null, so the list stays
                            // the same but the previous undo item and index are cleared.
                            val index = updatedFavorites.indexOfFirst { it.articleId == action.articleId }
                            val removedItem = updatedFavorites.getOrNull(index)
                            // The filter drops every entry with that id, though only the first
                            // position is recorded.
                            newState = currentState.copy(
                                favoriteArticles = updatedFavorites.filter { it.articleId != action.articleId }
                                    .toPersistentList(),
                                lastRemovedFavorite = removedItem,
                                lastRemovedFavoriteIndex = if (index >= 0) index else null
                            )
                        }
                    }
                    is BrowsingHistoryRemoved -> {
                        // Same guard for history entries.
                        if (currentState.isRestoringHistory) {
                            newState = currentState // Ignored while restoring
                        } else {
                            // The same -1 and null path applies to an unknown history id.
                            val index = updatedHistory.indexOfFirst { it.articleId == action.articleId }
                            val removedItem = updatedHistory.getOrNull(index)
                            newState = currentState.copy(
                                browsingHistory = updatedHistory.filter { it.articleId != action.articleId }
                                    .toPersistentList(),
                                lastRemovedHistory = removedItem,
                                lastRemovedHistoryIndex = if (index >= 0) index else null
                            )
                        }
                    }
                    is RestoreFavoriteAtIndex -> {
                        // Inserts whether or not the article is already present, then clears the
                        // undo slot. Example: index 4 on a list of 2 inserts at 2.
                        val list = updatedFavorites.toMutableList()
                        // Cap the index at the list size
                        val insertionIndex = minOf(action.index, list.size)
                        list.add(insertionIndex, action.article)
                        newState = currentState.copy(
                            favoriteArticles = list.toPersistentList(),
                            lastRemovedFavorite = null,
                            lastRemovedFavoriteIndex = null
                        )
                    }
                    is RestoreHistoryAtIndex -> {
                        // Same capping as for favorites, then the history undo slot is cleared.
                        val list = updatedHistory.toMutableList()
                        val insertionIndex = minOf(action.index, list.size)
                        list.add(insertionIndex, action.history)
                        newState = currentState.copy(
                            browsingHistory = list.toPersistentList(),
                            lastRemovedHistory = null,
                            lastRemovedHistoryIndex = null
                        )
                    }
                    is DismissUndo -> {
                        // Clears both undo slots at once, whichever list the prompt was for.
                        newState = currentState.copy(
                            lastRemovedFavorite = null,
                            lastRemovedFavoriteIndex = null,
                            lastRemovedHistory = null,
                            lastRemovedHistoryIndex = null
                        )
                    }
                    is SetRestoringFlag -> {
                        // Both flags are set together, so a caller that changes one must pass the
                        // current value of the other to keep it.
                        newState = currentState.copy(
                            isRestoringFavorite = action.isRestoringFavorite,
                            isRestoringHistory = action.isRestoringHistory
                        )
                    }
                    is LoadFailed -> {
                        // Leaving success drops the lists and undo data; the effect block below
                        // also shows the error.
                        newState = ErrorState(action.error)
                    }
                    is ResetToLoading -> {
                        newState = ScreenStateLoading
                    }
                    is ChangeTab -> {
                        // The manual flag is sticky: once true, a ChangeTab with isUserAction
                        // false keeps it true, and only ClearTabChangeFlag resets it.
                        newState = currentState.copy(
                            selectedTab = action.tab,
                            hasUserManuallyChangedTab = currentState.hasUserManuallyChangedTab || action.isUserAction
                        )
                    }

                    is SetNavigatedFromMyList -> {
                        newState = currentState.copy(navigatedFromMyList = action.navigated)
                    }

                    is ClearTabChangeFlag -> {
                        newState = currentState.copy(hasUserManuallyChangedTab = false)
                    }

                    is RemovalFailed -> {
                        // The state stays unchanged; the failure reaches the user only through the
                        // ShowError effect below.
                        newState = currentState
                    }

                    else -> newState = currentState
                }
            }
            // PageListSource is an open interface; a state of any other kind is kept.
            else -> newState = currentState
        }
        // Written before the effects so that the effect block reads the state after the
        // transition.
        _state.value = newState

        // Emit effects based on the action and the new state

        when (action) {
            is app.state3.FavoriteRemoved -> {
                // Get the state *after* the update
                val currentSuccessState = _state.value as? ScreenStateSuccess
                // Unqualified FavoriteRemoved here is the imported app.mainscreen effect, because
                // explicit imports take priority over names in the same package, so the action
                // must be written with its package. A null state (not success) or a true restoring
                // flag makes the comparison false. An unknown id leaves lastRemovedFavorite null,
                // so no prompt is shown.
                if (currentSuccessState?.isRestoringFavorite == false) {
                    // Only emit effect if NOT restoring
                    // Use the lastRemovedFavorite from the *new* state
                    currentSuccessState.lastRemovedFavorite?.let { articleToEmit ->
                        emitEffect(
                            FavoriteRemoved(
                                articleToEmit,
                                currentSuccessState.lastRemovedFavoriteIndex ?: 0
                            )
                        )
                    }
                }
            }

            is BrowsingHistoryRemoved -> {
                // Get the state *after* the update
                val currentSuccessState = _state.value as? ScreenStateSuccess
                // Same checks for history: nothing is emitted outside success, while restoring, or
                // when no entry was removed.
                if (currentSuccessState?.isRestoringHistory == false) {
                    // Only emit effect if NOT restoring
                    // Use the lastRemovedHistory from the *new* state
                    currentSuccessState.lastRemovedHistory?.let { articleToEmit ->
                        emitEffect(
                            HistoryRemoved(
                                articleToEmit,
                                currentSuccessState.lastRemovedHistoryIndex ?: 0
                            )
                        )
                    }
                }
            }

            is RestoreFavoriteAtIndex, is RestoreHistoryAtIndex, is DismissUndo, is SetRestoringFlag -> {
                // These actions only update the state.
            }
            is RemovalFailed -> {
                // Effects follow the action whatever the previous state was: a LoadFailed sent
                // while already in ErrorState keeps the old error state but still shows the new
                // message.
                emitEffect(ShowError(action.error))
            }

            is LoadFailed -> emitEffect(ShowError(action.error))
            else -> { /* No effect for other actions */
            }
        }
    }


}
