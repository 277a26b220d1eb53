/*
 * Builds the home screen state from the user's tabs, a pending deep link and a one-time
 * push-permission prompt, and sends analytics for tab taps. Tab ids feed the deep-link flow, which
 * adds a missing deep-link tab and so causes a new tab emission. The selected genre follows the
 * deep link only once its id is among the tab ids, and it starts from "genre_top". Construction
 * also decides in the background whether to show the prompt, and it retries mission achievement.
 */
package com.ixvano.android.dmenunews.ui.feature.home

import analytics.AnalyticsService

import android.app.Application
import android.app.NotificationManager
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import converter.toTrackingValue

import deeplink.DeepLinkMainPendingFlow

import event.ClickEvent

import genretracking.genreTrackingValue

import homeui.HomeEvent
import homeui.HomeUiState
import homeui.TabState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

import logger.Logger

import mission.RetryAchieveMissionUseCase

import push.SetAlreadyShownPushPermissionDialogRequestUseCase
import push.SetLastPushPermissionRequestedTimeMillisUseCase
import push.StreamRequireShownPushPermissionDialogUseCase

import tracking.TabSource
import tracking.TabTapAction

import usertab.AddUserTabUseCase
import usertab.StreamUserTabUseCase

class HomeViewModel constructor(
    application: Application,
    streamUserTabUseCase: StreamUserTabUseCase,
    deepLinkMainPendingFlow: DeepLinkMainPendingFlow,
    private val retryAchieveMissionUseCase: RetryAchieveMissionUseCase,
    private val streamRequireShownPushPermissionDialogUseCase: StreamRequireShownPushPermissionDialogUseCase,
    private val setAlreadyShownPushPermissionDialogRequestUseCase: SetAlreadyShownPushPermissionDialogRequestUseCase,
    private val setLastPushPermissionRequestedTimeMillisUseCase: SetLastPushPermissionRequestedTimeMillisUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val analyticsService: AnalyticsService,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    companion object

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
    private val userTabs = streamUserTabUseCase()
    private val tabStateFlow = MutableStateFlow(TabState())
    /**
     * The tabs are reduced to genre ids and deduplicated, so a renamed tab with unchanged ids
     * emits nothing downstream, while a reordered or added tab does.
     */
    private val tabsFlow = userTabs
        .transform { tabs -> emit(tabs.map { it.genre.id }) }
        .distinctUntilChanged()
    /**
     * Emits the pending deep link, null included, on every tab-id change; distinctUntilChanged
     * drops the repeat that follows when adding the tab makes tabsFlow emit again.
     */
    private val deepLinkFlow = combine(deepLinkMainPendingFlow.flow, tabsFlow) { deepLink, tabs -> deepLink to tabs }
        .transform { (deepLink, tabs) ->
            // ディープリンク先のタブが未追加の場合は追加する
            if (deepLink != null && deepLink !in tabs) {
                addUserTabUseCase(deepLink)
            }
            emit(deepLink)
        }
        .distinctUntilChanged()
    private val pushPermissionDialogShown = MutableStateFlow(false)
    /**
     * The inner flow checks membership against tabsFlow itself because deepLinkFlow does not
     * re-emit after adding. For example, deep link "x" with tabs ["genre_top"] emits nothing; the
     * tab is then added, tabs become ["genre_top","x"], and "x" is emitted. state stays Loading
     * until userTabs first emits, and both stateIn calls keep their upstreams alive for 5 s after
     * the last collector leaves.
     */
    val state: StateFlow<HomeUiState> = combine(
        combine(deepLinkFlow, tabsFlow, tabStateFlow) { deepLink, tabs, tabState -> Triple(deepLink, tabs, tabState) }
            .transform { (deepLink, tabs, _) ->
                if (deepLink != null && deepLink in tabs) {
                    emit(deepLink)
                }
            }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "genre_top"),
        userTabs,
        pushPermissionDialogShown,
    ) { genreId, tabs, isPushPermissionDialogShown -> Triple(genreId, tabs, isPushPermissionDialogShown) }
        .transform { (genreId, tabs, isPushPermissionDialogShown) ->
            emit(HomeUiState.Loaded(genreId, tabs, isPushPermissionDialogShown))
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeUiState.Loading)
    /**
     * There is no replay buffer, so an event emitted while nothing collects is not delivered
     * later. eventFlow exposes this same mutable instance.
     */
    private val events = MutableSharedFlow<HomeEvent>()
    val eventFlow = events

    init {
        // Notification permission is read synchronously at construction, so the dialog decision
        // reflects the state when the ViewModel is created, not later changes.
        val notificationManager =
            getApplication<Application>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        viewModelScope.launch(Dispatchers.IO) {
            //通知が許可済みの場合は通知依頼ダイアログを表示しない
            if (areNotificationsEnabled) {
                return@launch
            }
            if (!streamRequireShownPushPermissionDialogUseCase().first()) {
                return@launch
            }
            //通知依頼ダイアログ表示時刻を更新
            setLastPushPermissionRequestedTimeMillisUseCase(System.currentTimeMillis())
            // Both records are written before the flag below is set, so state reports the dialog
            // only after it has been stored as requested.
            setAlreadyShownPushPermissionDialogRequestUseCase()
            // This is the third input of state, so the next Loaded value carries
            // isPushPermissionDialogShown = true.
            pushPermissionDialogShown.value = true
        }
        // Runs independently of the permission check, on viewModelScope's default dispatcher.
        viewModelScope.launch {
            retryAchieveMissionUseCase()
        }
    }

    /**
     * タブをタップしたことを分析サービスへ送信
     */
    suspend fun logTabSelected(tabRawId: TabSource?, newsId: String) {
        Logger.d("$tabRawId")
        // A null source has already been logged above, and the method returns without sending
        // anything.
        tabRawId ?: return
        val trackingTab = tabRawId.toTrackingValue()
        // Suspends until the tab stream yields a list, then uses that one snapshot.
        val tabs = userTabs.first()
        // An id missing from the current tabs gives an empty name; for example, an absent newsId
        // "x" yields genreTrackingValue("x", "").
        val tabName = tabs.find {
            it.genre.id == newsId
        }?.name ?: ""
        val tabFoundation = genreTrackingValue(newsId, tabName)
        analyticsService.send(
            ClickEvent(trackingTab, tabFoundation, action = TabTapAction)
        )
    }
}
