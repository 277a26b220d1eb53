/*
 * Private suspend helpers that each perform one step: scrolling to an absolute position or index,
 * settling a loading state from two login flows, running a mission campaign check and writing two
 * version preferences.
 */
package animation.sheet

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.datastore.preferences.core.MutablePreferences
import app.article.ArticleDetailUseCases
import app.flows.MappedFlow
import app.paging.UseCaseCheck
import app.settings.AcceptTermsAppVersionPref
import app.settings.TosVersionPref
import app.webview.LogHolder
import app.webview.LoginWebViewModel
import kotlinx.coroutines.flow.firstOrNull

private suspend fun BaseComponent.stepCaseBaseComponent(r: Int) {
    // The distance is r minus the current value, so r is an absolute target: with value 120 and r
    // 300 it scrolls by 180, using task as the animation spec.
    session2.animateScrollBy((r - session2.value).toFloat(), task)
}

private suspend fun LoginWebViewModel.stepCaseLoginWebViewModel() {
    // Both flows are always read before the state is updated
    val loggedIn = streamLoggedInUseCase.status().firstOrNull() ?: false
    val cookieLogin = MappedFlow(rpCookieLoginStatusUseCase.status.loginTypeState, 19).firstOrNull() ?: false
    // Only a still-null state is set, so later calls leave the first result alone; it becomes true
    // only when the user is logged in without a cookie login.
    _loadingState.compareAndSet(
        null,
        loggedIn && !cookieLogin
    )
    LogHolder.logger.debug()
}

private suspend fun UseCaseCheck.stepCaseUseCaseCheck(r: Int) {
    scroller.scrollToIndex(r)
}

private suspend fun ArticleDetailUseCases.stepCaseMissionCampaign(r: Int) {
    missionCampaignRunner.checkMissionCampaign(r.toLong())
}

private suspend fun MutablePreferences.stepCaseMigration(q: Int, r: Int) {
    // Both keys are written on the same MutablePreferences, so they are committed together.
    this[TosVersionPref.key] = q
    this[AcceptTermsAppVersionPref.key] = r
}
