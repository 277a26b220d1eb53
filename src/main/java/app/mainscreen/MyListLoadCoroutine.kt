/*
 * Groups the suspend routines the main view model runs for the my-list screen: resolving a pending
 * deep link, starting the presenter, following tab-switch events and dispatching DelayElapsed
 * after a delay. Each routine only calls into the view model and keeps no state of its own.
 */
package app.mainscreen

import app.mainstate.DelayElapsed
import app.navigation.MyPageNavigation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take

/**
 * マイリスト画面のコルーチン処理をまとめたクラス。
 * ライフサイクル起動・イベント監視・遅延ディスパッチを担う。
 */
class MyListLoadCoroutine(private val viewModel: MainViewModel) {

    suspend fun collectDeepLink() {
        val deepLinkMainPendingFlow = viewModel.deepLinkMainPendingFlow
        // Suspends until a first value arrives; a null or push event falls to the else branch.
        val firstEvent = deepLinkMainPendingFlow.state.first()
        if (firstEvent is MyPageNavigation && !firstEvent.isPush()) {
            viewModel.onTabSwitch(firstEvent)
        } else {
            viewModel.handleIntent(RegisterOpeningResultContinuation)
        }
        // take(1) lets one value through, so at most one push event switches the tab and registers
        // the profile continuation here.
        deepLinkMainPendingFlow.state.take(1).collect { event ->
            event ?: return@collect
            event.isPush().let { isPush ->
                if (isPush) {
                    val tab = event.toSelectTabOrNull()
                    if (tab != null) {
                        viewModel.onTabSwitch(tab)
                        viewModel.handleIntent(RegisterProfileResultContinuation)
                    }
                }
            }
        }
    }

    suspend fun startPresenter() {
        viewModel.presenter.start()
    }

    suspend fun collectTabSwitch() {
        // Runs until the flow completes; push events and events without a tab are ignored.
        viewModel.streamTabSwitchEventUseCase.flow.collect { myPageNavigation ->
            myPageNavigation.isPush().let { isPush ->
                if (!isPush) {
                    val tab = myPageNavigation.toSelectTabOrNull()
                    if (tab != null) {
                        viewModel.onTabSwitch(tab)
                    }
                }
            }
        }
    }

    suspend fun dispatchAfterDelay() {
        // Three seconds; if the coroutine is cancelled during the delay, nothing is dispatched.
        kotlinx.coroutines.delay(3000L)
        viewModel.stateManager.dispatch(DelayElapsed)
    }
}
