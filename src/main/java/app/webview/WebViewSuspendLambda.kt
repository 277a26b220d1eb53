/*
 * Runs one suspend job against an AppEventViewModel, chosen by a case number fixed at
 * construction. The job either collects the view model's event flow, or clears pending auth
 * cookies unless a session clear is already loading, or refreshes one of three settings
 * repositories. Every case reads its dependencies from the view model when run is called.
 */
package app.webview

import app.auth2.AuthSessionManager
import app.dispatch.LogHolder

/**
 * caseId selects the job: 0 collects eventFlow, 1 clears pending cookies, 2 and 3 refresh the
 * fortune and weather settings, and any other value refreshes the transfer settings.
 */
class WebViewSuspendLambda(val viewModel: AppEventViewModel, val caseId: Int) {

    /**
     * WEBビューのエフェクト実装
     */
    suspend fun run() {
        when (caseId) {
            0 -> {
                // collect suspends run until eventFlow completes or the calling coroutine is
                // cancelled, so case 0 does not return while the flow stays active.
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        // ログイン
                        is OnLogin -> { }

                        // ログアウトでWEBビュー再表示
                        is OnLogout -> {
                        }

                        // セッション更新
                        is OnSession -> {
                        }

                        // 他アプリからのログインイベント取得
                        is OnOtherApp -> {
                        }

                        // 他アプリから遷移
                        is OnOtherAppUri -> {
                        }

                        // 他アプリからのログアウトイベント取得
                        is OnOtherAppLogout -> {
                        }

                        else -> { }
                    }
                }
            }
            1 -> {
                // セッションクリア
                var isSessionClearing = viewModel.sessionClearState.loadingFlow.value
                if (isSessionClearing) {
                    LogHolder.logger.logDebug()
                    return
                }

                // The repository is cast to AuthSessionManager, so any other implementation throws
                // ClassCastException here.
                val accountAuthRepository = viewModel.accountAuthProvider.accountAuthRepository as AuthSessionManager
                accountAuthRepository.clearPendingCookies()

                LogHolder.logger.logDebug()
            }
            2 -> {
                viewModel.fortuneSettingsUseCase
                    .settingRepository
                    .refresh()
            }
            3 -> {
                viewModel.weatherSettingsUseCase
                    .weatherSettingRepository
                    .refresh()
            }
            else -> {
                // Every caseId above 3, and any negative one, lands here.
                viewModel.transferSettingsUseCase
                    .repository
                    .refresh()
            }
        }

    }
}
