/*
 * Holds the main screen's bottom-navigation state, campaign badge and edition data, and logs
 * navigation analytics. The first init block merges several flows and flags into one MainUiState:
 * pending deep-link content, the badge, the edition type, the unread flag and the mutable flags.
 * The second init block starts edition initialization on the IO dispatcher. setContent logs a
 * tab-switch event unless the move came from back navigation, then updates contentState,
 * isContentUpdated and internalContent in that order. getCurrentNavState picks the analytics
 * source for each side of an event, and logScreenTransition logs through a given instance's
 * analytics service.
 */
package com.ixvano.android.dmenunews.ui.feature.main

import androidx.lifecycle.viewModelScope

import analytics.AnalyticsService

import analyticsevent.AnalyticsEvent

import analyticsparam.AnalyticsAction
import analyticsparam.AnalyticsScreen
import analyticsparam.AnalyticsSource
import analyticsparam.BottomNavigationArea
import analyticsparam.HomeScreen
import analyticsparam.HomeTabAction
import analyticsparam.MenuScreen
import analyticsparam.MenuTabAction
import analyticsparam.ScreenTransitionAction
import analyticsparam.SearchScreen
import analyticsparam.SearchTabAction
import analyticsparam.SettingsScreen
import analyticsparam.SettingsTabAction
import analyticsparam.toAnalyticsSource

import appstate.CountUpLaunchCountUseCase
import appstate.GetEvaluationDialogShownUseCase
import appstate.GetLastEvaluationDialogTimeUseCase
import appstate.IsRequestedEvaluationDialogUseCase
import appstate.SetEvaluationDialogShownUseCase
import appstate.SetLastEvaluationDialogTimeUseCase
import appstate.ShouldDisplayEvaluationDialogUseCase

import base.BaseViewModel

import blacklist.IsUrlBlackListedUseCase

import campaign.StreamCampaignBadgeDataUseCase

import campaigndata.CampaignInfo

import campaignmodel.CampaignBadgeData

import certificate.CertificateValidator

import deeplink.DeepLinkDispatcher
import deeplink.DeepLinkMainPendingFlow

import edition.GetCurrentTopicsIdsUseCase
import edition.InitializeEditionsUseCase
import edition.StreamCurrentEditionTypeUseCase
import edition.StreamHasUnreadEditionsUseCase

import editionmodel.EditionType

import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.typeOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import login.GetLoginMethodUseCase
import login.ResetDaccountLoginStateUseCase
import login.StreamIsAutoLoginEnabledUseCase

import mainui.MainContent
import mainui.MainUiState

import push.SetPushUrgentEnabledUseCase

import timber.log.Timber

import usertab.GetUpdateProcessedTabsUseCase
import usertab.UnMarkUpdateProcessedTabsUseCase

/**
 * メインのViewModelです。
 */
class MainViewModel(
    private val streamIsAutoLoginEnabledUseCase: StreamIsAutoLoginEnabledUseCase,
    private val getLoginMethodUseCase: GetLoginMethodUseCase,
    private val resetDaccountLoginStateUseCase: ResetDaccountLoginStateUseCase,
    deepLinkMainPendingFlow: DeepLinkMainPendingFlow,
    private val countUpLaunchCountUseCase: CountUpLaunchCountUseCase,
    private val setPushUrgentEnabledUseCase: SetPushUrgentEnabledUseCase,
    streamCampaignBadgeDataUseCase: StreamCampaignBadgeDataUseCase,
    streamCurrentEditionTypeUseCase: StreamCurrentEditionTypeUseCase,
    streamHasUnreadEditionsUseCase: StreamHasUnreadEditionsUseCase,
    private val getUpdateProcessedTabsUseCase: GetUpdateProcessedTabsUseCase,
    private val unMarkUpdateProcessedTabsUseCase: UnMarkUpdateProcessedTabsUseCase,
    private val getCurrentTopicsIdsUseCase: GetCurrentTopicsIdsUseCase,
    private val deepLinkDispatcher: DeepLinkDispatcher,
    private val isRequestedEvaluationDialogUseCase: IsRequestedEvaluationDialogUseCase,
    private val shouldDisplayEvaluationDialogUseCase: ShouldDisplayEvaluationDialogUseCase,
    private val setLastEvaluationDialogTimeUseCase: SetLastEvaluationDialogTimeUseCase,
    private val getLastEvaluationDialogTimeUseCase: GetLastEvaluationDialogTimeUseCase,
    private val getEvaluationDialogShownUseCase: GetEvaluationDialogShownUseCase,
    private val setEvaluationDialogShownUseCase: SetEvaluationDialogShownUseCase,
    private val initializeEditionsUseCase: InitializeEditionsUseCase,
    certificateValidator: CertificateValidator,
    isUrlBlackListedUseCase: IsUrlBlackListedUseCase,
    private val analyticsService: AnalyticsService,
) : BaseViewModel(
    certificateValidator,
    resetDaccountLoginStateUseCase,
    isUrlBlackListedUseCase
) {

    // Holds the tab last chosen via setContent; when combined with pending deep-link content, the
    // deep link wins while it is non-null.
    private val internalContent: MutableStateFlow<MainContent> =
        MutableStateFlow(MainContent.Home)

    // Starts as null and feeds the nullable badge field of MainUiState.
    private val _badgeState = MutableStateFlow<CampaignBadgeData?>(null)

    val isLoading = MutableStateFlow(false)

    // setContent sets this to whether the new content equals the previous internalContent value.
    val isContentUpdated = MutableStateFlow(false)
    val contentState = MutableStateFlow<MainContent>(MainContent.Home)
    val isErrorShown = MutableStateFlow(false)

    /**
     * ホーム表示時の計測用ソースです。
     */
    val headerState = MutableStateFlow<AnalyticsSource>(HomeScreen)

    /**
     * 検索表示時の計測用ソースです。
     */
    val bottomNavState = MutableStateFlow<AnalyticsSource>(SearchScreen)

    /**
     * メニュー表示時の計測用ソースです。
     */
    val defaultNavState = MutableStateFlow<AnalyticsSource>(MenuScreen)

    /**
     * 現在のコンテンツです。
     */
    val currentContent: StateFlow<MainContent> = contentState

    /**
     * メイン画面のUI状態です。
     */
    val uiState: StateFlow<MainUiState>

    init {
        // A pending deep-link target overrides the selected tab, and distinctUntilChanged makes
        // downstream see only real changes.
        val deepLinkContent = combine(
            deepLinkMainPendingFlow.pendingContent,
            internalContent,
        ) { pendingContent, content ->
            pendingContent ?: content
        }.distinctUntilChanged()

        // キャンペーン情報が保存されていなければ既定のバッジ情報を使います。
        val campaignInfo = streamCampaignBadgeDataUseCase.dataStore
            .get("dmn_dmsdk_v8_campaign_info", typeOf<CampaignInfo>())
            .getOrNull() as? CampaignInfo
        // The campaign info is read once, during construction. Without it, the badge is a fixed
        // default. With it, each non-null stored badge is converted using that info.
        val campaignBadgeData: Flow<CampaignBadgeData> = if (campaignInfo == null) {
            MutableStateFlow(CampaignBadgeData())
        } else {
            Timber.d("$campaignInfo")
            streamCampaignBadgeDataUseCase.campaignRepository.localDataSource.streamBadgeData()
                .filterNotNull()
                .map { badge -> streamCampaignBadgeDataUseCase.toCampaignBadgeData(badge, campaignInfo) }
        }

        val editionType = streamCurrentEditionTypeUseCase()
        val hasUnreadEditions = streamHasUnreadEditionsUseCase()

        // combine hands the values over as a positional list, so each cast below must match the
        // order of this list. MainUiState takes values[1] (deep-link content) first and values[0]
        // (campaign badge) second. Until all nine flows have emitted, subscribers see the initial
        // state given to stateIn: Home content and the MORNING edition, with isContentUpdated set
        // to true.
        uiState = combine(
            listOf<Flow<Any?>>(
                campaignBadgeData,
                deepLinkContent,
                editionType,
                hasUnreadEditions,
                _badgeState,
                isLoading,
                isContentUpdated,
                currentContent,
                isErrorShown,
            )
        ) { values ->
            MainUiState(
                values[1] as MainContent,
                values[0] as CampaignBadgeData,
                values[2] as EditionType,
                values[3] as Boolean,
                values[4] as CampaignBadgeData?,
                values[5] as Boolean,
                values[6] as Boolean,
                values[7] as MainContent,
                values[8] as Boolean,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            MainUiState(
                MainContent.Home,
                CampaignBadgeData(),
                EditionType.MORNING,
                false,
                null,
                false,
                true,
                MainContent.Home,
                false,
            )
        )
    }

    private val eventFlow = MutableSharedFlow<MainUiState?>()

    /**
     * イベントフローです。
     */
    val events: SharedFlow<MainUiState?> = eventFlow

    private val _tabCache = ConcurrentHashMap<String, Any>()

    private val deferredAction: () -> Unit = {
        _tabCache.clear()
    }

    init {
        // Construction does not wait for this to finish; it runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            initializeEditionsUseCase()
        }
    }

    /**
     * メインコンテンツを設定するメソッドです。
     */
    fun setContent(newContent: MainContent, fromBack: Boolean) {
        // Back navigation skips logging, so only forward tab selections create an event.
        if (!fromBack) {
            // This must be read before contentState changes below, because the call without an
            // argument reads currentContent, which is contentState itself.
            val oldStatus = getCurrentNavState()
            // With a target given, Search and Menu map to fixed screens rather than their mutable
            // sources, while Home still uses headerState.
            val newStatus = getCurrentNavState(newContent)
            val action: AnalyticsAction = when (newContent) {
                MainContent.Home -> HomeTabAction
                MainContent.Search -> SearchTabAction
                MainContent.Settings -> SettingsTabAction
                MainContent.Menu -> MenuTabAction
            }
            analyticsService.log(
                AnalyticsEvent(
                    oldStatus,
                    newStatus,
                    action = action,
                    area = BottomNavigationArea,
                )
            )
        }

        // currentContent is this same flow, so later calls to getCurrentNavState without an
        // argument see the new tab.
        contentState.value = newContent
        // This compares with internalContent before it is updated, so it is true only when the
        // same tab is chosen again, for example tapping Home while on Home.
        isContentUpdated.value = internalContent.value == newContent

        // Updating internalContent last makes deepLinkContent emit the new tab, unless a pending
        // deep link is set.
        internalContent.update {
            newContent
        }
    }

    // Without an argument it describes the current tab using the mutable sources; with one it
    // describes the target tab. For example, moving from Search to Menu logs bottomNavState.value
    // as old and MenuScreen as new.
    private fun getCurrentNavState(
        forContent: MainContent? = null
    ): AnalyticsSource {
        val targetContent = forContent ?: currentContent.value
        return when (targetContent) {
            is MainContent.Home -> headerState.value
            is MainContent.Search -> if (forContent == null) bottomNavState.value else SearchScreen
            is MainContent.Settings -> SettingsScreen
            is MainContent.Menu -> if (forContent == null) defaultNavState.value else MenuScreen
        }
    }

    companion object {
        /**
         * 画面遷移を計測します。
         */
        @JvmStatic
        fun logScreenTransition(
            viewModel: MainViewModel,
            screen: AnalyticsScreen,
            newStatus: AnalyticsSource
        ) {
            Timber.d("$screen$newStatus")
            // The old status comes from the screen and the new one from the caller; the instance
            // is passed in because analyticsService is private to it.
            val oldStatus = screen.toAnalyticsSource()
            viewModel.analyticsService.log(
                AnalyticsEvent(
                    oldStatus,
                    newStatus,
                    action = ScreenTransitionAction,
                )
            )
        }
    }
}
