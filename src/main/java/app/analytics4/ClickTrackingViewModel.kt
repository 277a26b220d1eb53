/*
 * A base view model that turns a button click into a StartSdkAuth event on a shared flow and, when
 * both a screen name and an analytics service are given, into an EventTransition sent to
 * analytics. trackClick launches in viewModelScope and runs sendClickEvent while holding a mutex.
 */
package app.analytics4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.screen.AnalyticsEvent as SdkAuthButton
import app.analytics2.AnalyticsService
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.AuthSdk
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction.Click
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class ClickTrackingViewModel : ViewModel() {

    /**
     * No replay or buffer: emit suspends until every current collector takes the value, and a
     * value emitted with no collector is lost.
     */
    private val channel = MutableSharedFlow<StartSdkAuth>()
    val events = channel
    /**
     * Held for all of sendClickEvent, including the suspending emit, so isLocked stays true until
     * collectors have received the event.
     */
    private val scope = Mutex()

    fun trackClick(
        analyticsService: AnalyticsService?,
        screenName: ScreenName?,
        sdkAuth: SdkAuthButton?
    ) {
        // A click is ignored while the previous one is still being handled
        if (scope.isLocked) return
        viewModelScope.launch {
            scope.withLock {
                sendClickEvent(analyticsService, screenName, sdkAuth)
            }
        }
    }

    suspend fun sendClickEvent(
        analyticsService: AnalyticsService?,
        screenName: ScreenName?,
        sdkAuth: SdkAuthButton?
    ) {
        // Emitted before the analytics check, so the event still goes out when the screen name or
        // the service is null; a null sdkAuth gives a null buttonId.
        channel.emit(StartSdkAuth(sdkAuth?.eventName))
        if (screenName != null && analyticsService != null) {
            EventTransition(
                screenName,
                AuthSdk,
                null,
                sdkAuth,
                userAction = Click
            ).also { analyticsService.sendEvent(it) }
        }
    }
}
