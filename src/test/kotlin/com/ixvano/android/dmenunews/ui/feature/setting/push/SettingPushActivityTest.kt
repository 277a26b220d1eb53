/*
 * Flips switches on the push settings screen and checks both the stored setting and its outside
 * effect. For the morning switch, the effect is the push-key registrations recorded by the backend
 * rule's server. For the urgent switch, it is the topic operations recorded by a messaging shadow.
 * Stored values are read from the app graph's settings flows. Each flip is followed by polling
 * until the view model state and the recorded effect both match.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.push

import android.Manifest
import app.di.factory.ServiceGraph
import app.push2.PushSettingUiState
import app.settings4.SettingsFlowProvider
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.NoMessagingServiceTopics
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.waitFor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The push settings screen, injected through the app's graph, shows one switch per push kind; flipping one stores it. */
@RunWith(RobolectricTestRunner::class)
class SettingPushActivityTest {

    @get:Rule
    val backend = BackendRule()

    /** Each flip re-registers the kind's push key with the setting just stored: off sends 0, on sends 1. */
    @Test
    fun flippingTheMorningSwitchStoresItAndRegistersItsPushKey() {
        // The notification permission is granted before the screen is built, so the screen starts
        // with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(SettingPushActivity::class.java).setup()
        val activity = controller.get()
        val graph = (activity.application as DmenunewsApp).generatedComponent() as ServiceGraph
        val settings = graph.streamPushSettingUseCaseProvider.get() as SettingsFlowProvider
        // Blocks for the first emission of the settings flows and reads its morning flag.
        fun stored() = runBlocking { settings.buildSettingsFlows().first().pushRegularMorningEnabled }
        // The starting value is read rather than assumed, so the test works from either default.
        val before = stored()
        // Waits until the view model has left its empty state before the switch labels are read.
        waitFor { activity.viewModel.uiState.value != PushSettingUiState.EMPTY }
        val texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("速報", "朝のニュース", "夜のニュース")))
        // The first flip expects !before and the second expects before again. i counts the
        // registrations already expected. For example, with before false, round 0 waits for true
        // and at least 1 registration, and round 1 waits for false and at least 2.
        for ((i, expected) in listOf(!before, before).withIndex()) {
            assertTrue(texts.toString(), StartApp.click(activity.window.decorView, "朝のニュース"))
            waitFor { backend.server.pushKeyPermissions.size > i && activity.viewModel.uiState.value.pushRegularMorningEnabled == expected }
            assertEquals(expected, stored())
        }
        // For example, flag(true) gives "ranking_morning=1".
        fun flag(on: Boolean) = "ranking_morning=" + if (on) "1" else "0"
        // The server must have recorded exactly the two flips, in order.
        assertEquals(listOf(flag(!before), flag(before)), backend.server.pushKeyPermissions.toList())
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    /** The urgent switch subscribes its push topic (PushTopicsCoordinator.fetchTopArticles) or unsubscribes it when turned off. */
    @Test
    @Config(shadows = [NoMessagingServiceTopics::class], instrumentedPackages = ["com.google.firebase.messaging"])
    fun flippingTheUrgentSwitchSubscribesItsTopic() {
        // The class's messaging topic calls are replaced by the recording shadow. Its package is
        // instrumented so that Robolectric can apply that shadow.
        val controller = Robolectric.buildActivity(SettingPushActivity::class.java).setup()
        val activity = controller.get()
        val graph = (activity.application as DmenunewsApp).generatedComponent() as ServiceGraph
        val settings = graph.streamPushSettingUseCaseProvider.get() as SettingsFlowProvider
        fun stored() = runBlocking { settings.buildSettingsFlows().first().pushUrgentEnabled }
        val before = stored()
        // Waits until the view model state is loaded before tapping.
        var end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && activity.viewModel.uiState.value == PushSettingUiState.EMPTY) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        // Drops the operations recorded while the screen started, so that only the tap's operation
        // is checked.
        NoMessagingServiceTopics.operations.clear()
        assertTrue(StartApp.click(activity.window.decorView, "速報"))
        end = System.currentTimeMillis() + 5_000
        // Waits up to 5 s for the first recorded operation.
        while (System.currentTimeMillis() < end && NoMessagingServiceTopics.operations.isEmpty()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(!before, stored())
        // Exactly one operation is expected. If the urgent push was on, turning it off records
        // "U!urgent"; if it was off, turning it on records "S!urgent".
        assertEquals(listOf((if (before) "U!" else "S!") + "urgent"), NoMessagingServiceTopics.operations.toList())
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
