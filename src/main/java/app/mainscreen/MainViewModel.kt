/*
 * Drives the my-list screen (favorites and browsing-history tabs) through MyListStore: dispatched
 * actions change stateFlow, and emitEffect sends one-shot events on effectFlow. At creation it
 * launches three coroutines: one loads and keeps collecting both lists, and two turn incoming
 * MyPageNavigation values into tab changes. Screen intents arrive through handleIntent, which
 * dispatches a Request action and then runs the matching removal, undo or navigation in the same
 * coroutine. Removals and undos share articleJob, so a tab restore launched after a removal is
 * cancelled when the next removal or any undo starts.
 */
package app.mainscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.event.EventImpression as ImpressionEvent
import analytics.event.EventTransitionNone
import app.delegate.MyListActionDelegate
import app.listaction.ListActionDispatcher
import app.mylistcontent.MyListStore
import app.navigation.MainNavigator
import app.navigation.MyPageCategory
import app.navigation.MyPageNavigation
import app.ui3.UiHelpers
import com.ixvano.android.dmenunews.analytics.parameter.MyPageFavorites
import com.ixvano.android.dmenunews.analytics.parameter.MyPageHistory
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.state3.BrowsingHistoryRemoved
import app.state3.ChangeTab
import app.state3.DismissUndo as ClearRemovalState
import app.state3.FavoriteRemoved
import app.state3.UpdateArticles as MyListLoaded
import app.state3.SetNavigatedFromMyList as NavigationPending
import app.state3.RemovalFailed
import app.state3.ErrorResult
import app.state3.RequestNavigateToArticle
import app.state3.RequestRemoveBrowsingHistory
import app.state3.RequestRemoveFavorite
import app.state3.RequestUndoRemoveBrowsingHistory
import app.state3.RequestUndoRemoveFavorite
import app.state3.RestoreFavoriteAtIndex
import app.state3.RestoreHistoryAtIndex
import app.state3.ResetToLoading as StartLoading
import app.state3.StateAction
import app.state3.SuccessResult
import app.state3.SetRestoringFlag as UndoProgress
import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle
import app.article.storage.MyListTab
import app.screen.FavoriteDelete
import app.screen.ToastFavoriteDeleteView
import app.screen.ToastFavoriteDeleteRevert as ToastFavoriteUndoButton
import app.screen.ToastHistoryDeleteView
import app.screen.ToastHistoryDeleteRevert as ToastHistoryUndoButton

/**
 * マイリスト画面（お気に入り・閲覧履歴）の ViewModel。
 * StateManager・Presenter を束ねる。
 */
class MainViewModel(
    private val stateManager: MyListStore,
    private val presenter: MyListActionDelegate,
    private val streamTabSwitchEventUseCase: ListActionDispatcher,
    private val deepLinkMainPendingFlow: MainNavigator,
) : ViewModel() {

    /** 画面 State の Flow。 */
    val uiStateFlow = stateManager.stateFlow
    /** State を伴わない単発通知専用の event Flow。 */
    val eventFlow = stateManager.effectFlow
    /**
     * Tab last requested by handleTabSwitch, the only place that assigns it here; once it is
     * non-null, restoreSelectedTabAndUpdateState returns without changing the tab.
     */
    private var pendingTab: MyListTab? = null

    /**
     * Coroutine running restoreSelectedTabAndUpdateState after the latest successful removal; each
     * later removal and each undo cancels it first, so at most one restore is pending and none
     * runs alongside an undo.
     */
    private var articleJob: Job? = null

    init {
        viewModelScope.launch {
            loadMyList()
        }

        viewModelScope.launch {
            // The pending flow's my-page link (deep link mypage?category=...) selects its tab.
            deepLinkMainPendingFlow.state.collect { destination ->
                if (destination is MyPageNavigation) handleTabSwitch(destination)
            }
        }

        viewModelScope.launch {
            streamTabSwitchEventUseCase.flow.collect { event ->
                handleTabSwitch(event)
            }
        }
    }

    /** 初期タブを取得し、お気に入りと閲覧履歴を合わせて監視する。 */
    private suspend fun loadMyList() {
        stateManager.dispatch(StartLoading)
        // Read before the lists are observed; if it throws, loadMyList ends after StartLoading and
        // no list is collected.
        val initialTab = presenter.getInitialTabUseCase.getInitialTab()
        var isFirstEmission = true
        val favoritesFlow = presenter.observeFavoritesUseCase.myListRepository.getFavoriteArticles()
        val historyDao = presenter.observeBrowsingHistoryUseCase.myListRepository.browsingHistoryDao
        // History rows from historyDao.list are mapped to BrowsingHistory items on each emission,
        // so the combined pair carries domain objects for both tabs.
        val historyFlow = UiHelpers.observeTables(historyDao.database, arrayOf("browsing_history")) {
            historyDao.list(it)
        }.map { rows -> rows.map { presenter.myListItemMapper.toBrowsingHistory(it) } }
        // combine emits only after both flows have emitted once, then with the latest pair
        // whenever either emits; catch ends the stream on an upstream error without dispatching
        // anything.
        combine(favoritesFlow, historyFlow) { favorites, histories -> favorites to histories }
            .catch { }
            .collect { (favorites, histories) ->
                stateManager.dispatch(MyListLoaded(favorites, histories))
                // The initial tab is applied once, right after the first loaded lists; later list
                // updates leave whatever tab is selected by then.
                if (isFirstEmission) {
                    isFirstEmission = false
                    stateManager.dispatch(ChangeTab(initialTab, isUserAction = false))
                }
            }
    }

    /** 記事遷移中の状態にしてから、記事への遷移イベントを送る。 */
    private suspend fun navigateToArticle(articleId: String) {
        // The pending flag is set before the effect, so state already shows the navigation when
        // the collector handles NavigateToArticle.
        stateManager.dispatch(NavigationPending(true))
        stateManager.emitEffect(NavigateToArticle(articleId))
    }

    /** ストリーム側のタブ切替イベントをマイリストのタブに変換して反映。 */
    fun handleTabSwitch(event: MyPageNavigation) {
        // Maps the navigation category to the list tab, for example HISTORY to BROWSING_HISTORY;
        // isUserAction is false so the change is not counted as a manual choice.
        val myListTab = when (event.category) {
            MyPageCategory.FAVORITE -> MyListTab.FAVORITE
            MyPageCategory.HISTORY -> MyListTab.BROWSING_HISTORY
        }
        // The dispatch needs a coroutine because this method is not suspending; pendingTab is
        // recorded in that same coroutine just before the ChangeTab.
        viewModelScope.launch {
            pendingTab = myListTab
            stateManager.dispatch(ChangeTab(myListTab, isUserAction = false))
        }
    }

    /** ユーザーがタブを選んでいなければ、選択タブを初期タブに合わせる。 */
    private suspend fun restoreSelectedTabAndUpdateState() {
        // Acts only on a loaded screen state. Example: after a removal, selected tab
        // BROWSING_HISTORY, initial tab FAVORITE, no manual change and no pendingTab gives
        // ChangeTab(FAVORITE).
        val currentState = uiStateFlow.value as? ScreenStateSuccess ?: return
        if (currentState.hasUserManuallyChangedTab || pendingTab != null) return
        // An exception while reading the initial tab is ignored and the selected tab stays as it
        // is.
        try {
            val initialTab = presenter.getInitialTabUseCase.getInitialTab()
            if (currentState.selectedTab != initialTab) {
                stateManager.dispatch(ChangeTab(initialTab, isUserAction = false))
            }
        } catch (_: Exception) {
        }
    }

    /** お気に入りを削除し、結果を画面に反映して計測を送る。 */
    private suspend fun removeFavorite(articleId: String) {
        // On ErrorResult only RemovalFailed is dispatched; the return skips the tab restore and
        // both tracking events.
        when (val result = presenter.removeFavorite(articleId)) {
            is SuccessResult -> stateManager.dispatch(FavoriteRemoved(result.articleId))
            is ErrorResult -> {
                stateManager.dispatch(RemovalFailed(result.message))
                return
            }
        }
        // The previous restore is cancelled before the new one is launched, so only the latest
        // removal's restore can run.
        articleJob?.cancel()
        articleJob = null
        articleJob = viewModelScope.launch {
            restoreSelectedTabAndUpdateState()
        }
        // A favorite removal sends a flick delete event and a toast impression; a history removal
        // sends only the toast impression.
        presenter.tracker.send(
            EventTransitionNone(MyPageFavorites, FavoriteDelete.INSTANCE, userAction = UserAction.Flick)
        )
        presenter.tracker.send(ImpressionEvent(MyPageFavorites, ToastFavoriteDeleteView.INSTANCE))
    }

    /** 閲覧履歴を削除し、結果を画面に反映して計測を送る。 */
    private suspend fun removeBrowsingHistory(articleId: String) {
        when (val result = presenter.removeBrowsingHistory(articleId)) {
            is SuccessResult -> stateManager.dispatch(BrowsingHistoryRemoved(result.articleId))
            is ErrorResult -> {
                stateManager.dispatch(RemovalFailed(result.message))
                return
            }
        }
        articleJob?.cancel()
        articleJob = null
        articleJob = viewModelScope.launch {
            restoreSelectedTabAndUpdateState()
        }
        presenter.tracker.send(ImpressionEvent(MyPageHistory, ToastHistoryDeleteView.INSTANCE))
    }

    /** アンドゥ操作で削除したお気に入りを元の位置に戻す。 */
    suspend fun removeFavoriteWithUndo(article: FavoriteArticle, index: Int) {
        articleJob?.cancel()
        articleJob = null
        presenter.tracker.send(
            EventTransitionNone(MyPageFavorites, ToastFavoriteUndoButton.INSTANCE, userAction = UserAction.Click)
        )
        // The progress flag is set before the restore and cleared in finally with the same first
        // argument, so it is reset on early return or exception too.
        stateManager.dispatch(UndoProgress(1, false, true))
        try {
            // The item is put back into state first and then persisted; if restoreFavorite returns
            // false, FavoriteRemoved takes it out again and the undo state is left as it is.
            stateManager.dispatch(RestoreFavoriteAtIndex(article, index))
            if (!presenter.restoreFavorite(article)) {
                stateManager.dispatch(FavoriteRemoved(article.articleId))
                return
            }
            val state = uiStateFlow.value as? ScreenStateSuccess
            val removedFavorite = state?.lastRemovedFavorite
            val removedIndex = state?.lastRemovedFavoriteIndex
            // Undo state is cleared only when it still refers to this favorite at this index.
            // Example: A removed at index 2 and undone at 2 clears it, but if B was removed after
            // A, the stored entry is B and it is kept.
            if (removedFavorite?.articleId == article.articleId && removedIndex != null && removedIndex == index) {
                stateManager.dispatch(ClearRemovalState)
            }
        } finally {
            stateManager.dispatch(UndoProgress(1, false, false))
        }
    }

    /** アンドゥ操作で削除した閲覧履歴を元の位置に戻す。 */
    suspend fun removeBrowsingHistoryWithUndo(history: BrowsingHistory, index: Int) {
        articleJob?.cancel()
        articleJob = null
        presenter.tracker.send(
            EventTransitionNone(MyPageHistory, ToastHistoryUndoButton.INSTANCE, userAction = UserAction.Click)
        )
        // Same flow as the favorite undo: set here, cleared in finally with the same first
        // argument.
        stateManager.dispatch(UndoProgress(2, true, false))
        try {
            // Restored into state before persisting; on failure BrowsingHistoryRemoved removes it
            // again.
            stateManager.dispatch(RestoreHistoryAtIndex(history, index))
            if (!presenter.restoreBrowsingHistory(history)) {
                stateManager.dispatch(BrowsingHistoryRemoved(history.articleId))
                return
            }
            val state = uiStateFlow.value as? ScreenStateSuccess
            val removedHistory = state?.lastRemovedHistory
            val removedIndex = state?.lastRemovedHistoryIndex
            // Cleared only when the stored last-removed history matches both article id and index.
            if (removedHistory?.articleId == history.articleId && removedIndex != null && removedIndex == index) {
                stateManager.dispatch(ClearRemovalState)
            }
        } finally {
            stateManager.dispatch(UndoProgress(2, false, false))
        }
    }

    /**
     * Coroutines started in viewModelScope are cancelled by ViewModel when it is cleared, so
     * nothing more is released here.
     */
    override fun onCleared() {}

    /** 画面からの Intent を State 更新用のアクションに変換して順に送る。 */
    fun handleIntent(intent: RenderMarker) {
        // Each intent maps to one action; the store keeps no state for the Request actions, so the work each asks
        // for runs after it, in the same coroutine.
        val actions: List<StateAction> = when (intent) {
            is SelectTab -> listOf(ChangeTab(intent.tab, isUserAction = true))
            is ArticleNavigation -> listOf(RequestNavigateToArticle(intent.articleUrl))
            is RemoveFavorite -> listOf(RequestRemoveFavorite(intent.articleId))
            is RemoveBrowsingHistory -> listOf(RequestRemoveBrowsingHistory(intent.articleId))
            is UndoRemoveFavorite -> listOf(RequestUndoRemoveFavorite(intent.article, intent.index))
            is UndoRemoveBrowsingHistory -> listOf(RequestUndoRemoveBrowsingHistory(intent.history, intent.index))
            else -> emptyList()
        }
        // Each intent gets its own coroutine, so work for separate intents can interleave;
        // SelectTab only dispatches, and unmatched intents dispatch nothing and start no work.
        viewModelScope.launch {
            actions.forEach { stateManager.dispatch(it) }
            // The second when is a statement, so intents without follow-up work, such as
            // SelectTab, simply fall through.
            when (intent) {
                is ArticleNavigation -> navigateToArticle(intent.articleUrl)
                is RemoveFavorite -> removeFavorite(intent.articleId)
                is RemoveBrowsingHistory -> removeBrowsingHistory(intent.articleId)
                is UndoRemoveFavorite -> removeFavoriteWithUndo(intent.article, intent.index)
                is UndoRemoveBrowsingHistory -> removeBrowsingHistoryWithUndo(intent.history, intent.index)
            }
        }
    }

}
