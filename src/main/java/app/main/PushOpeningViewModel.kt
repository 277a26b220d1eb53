/*
 * Tracks a Boolean push-opening flag and handles push extras. Server registration runs in
 * viewModelScope, tutorial starts clear the flag, and push-open analytics events are built from
 * the extras Bundle. The flag starts true and resetPushOpening sets it to false, while stateFlow
 * exposes the same flow read-only.
 */
package app.main

import analytics.event.EventPushOpen
import android.os.Bundle
import app.analytics2.AnalyticsService
import androidx.lifecycle.ViewModel
import app.push.PushOpeningHandler
import app.screen.PushType
import com.ixvano.android.dmenunews.analytics.parameter.LayoutDefault
import com.ixvano.android.dmenunews.analytics.parameter.LayoutNormal
import com.ixvano.android.dmenunews.analytics.parameter.LayoutRich
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.LogHolder

class PushOpeningViewModel(
    private val analyticsService: AnalyticsService,
    private val handlePushOpeningUseCase: PushOpeningHandler
) : ViewModel() {
    private val _pushOpeningState = MutableStateFlow(true)
    /**
     * Exposed as a MutableStateFlow, so holders of this property can write the flag directly.
     */
    val pushOpeningStateFlow: MutableStateFlow<Boolean> = _pushOpeningState

    fun resetPushOpening() {
        _pushOpeningState.value = false
    }

    /** The push-opening state under the name MainActivity reads. */
    val stateFlow: StateFlow<Boolean>
        get() = pushOpeningStateFlow

    /** Registers the opening of the tapped push with the push server. */
    fun handlePushServiceExtras(extras: Bundle) {
        // Launched in viewModelScope, so the call is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            handlePushOpeningUseCase.handleBundle(extras)
        }
    }

    /** A start from a tutorial notification leaves no push opening pending. */
    fun handleTutorialPush(extras: Bundle) {
        if (extras.getBoolean("EXTRA_OPEN_FROM_TUTORIAL")) {
            resetPushOpening()
        }
    }

    fun handlePushExtras(extras: Bundle) {
        LogHolder.logger.log(extras.toString())
        // A missing push_type is looked up as an empty string. When fromValue gives null, the
        // method returns without sending any event.
        val pushType = PushType.fromValue(extras.getString("push_type") ?: "") ?: return
        // Any layout_type other than "normal" or "rich", including a missing one, maps to
        // LayoutDefault.
        val layoutType = when (extras.getString("layout_type") ?: "") {
            "normal" -> LayoutNormal
            "rich" -> LayoutRich
            else -> LayoutDefault
        }
        // body and delivery_no fall back to empty strings, while the regular bodies and article_id
        // stay null when absent.
        val body = extras.getString("body") ?: ""
        val regularBody1 = extras.getString("regular_body_1")
        val regularBody2 = extras.getString("regular_body_2")
        val regularBody3 = extras.getString("regular_body_3")
        val deliveryNo = extras.getString("delivery_no") ?: ""
        val articleId = extras.getString("article_id")

        analyticsService.sendEvent(
            EventPushOpen(
                pushType = pushType,
                body = body,
                regularBody1 = regularBody1,
                regularBody2 = regularBody2,
                regularBody3 = regularBody3,
                layoutType = layoutType,
                deliveryNo = deliveryNo,
                articleId = articleId
            )
        )
    }
}
