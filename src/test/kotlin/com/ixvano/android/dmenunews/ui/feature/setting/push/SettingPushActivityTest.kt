package com.ixvano.android.dmenunews.ui.feature.setting.push

import app.di.factory.ServiceGraph
import app.push2.PushSettingUiState
import app.settings4.SettingsFlowProvider
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/** The push settings screen, injected through the app's graph, shows one switch per push kind; flipping one stores it. */
@RunWith(RobolectricTestRunner::class)
class SettingPushActivityTest {

    @Test
    fun flippingTheMorningSwitchStoresIt() {
        val controller = Robolectric.buildActivity(SettingPushActivity::class.java).setup()
        val activity = controller.get()
        val graph = (activity.application as DmenunewsApp).generatedComponent() as ServiceGraph
        val settings = graph.streamPushSettingUseCaseProvider.get() as SettingsFlowProvider
        fun stored() = runBlocking { settings.buildSettingsFlows().first().pushRegularMorningEnabled }
        val before = stored()
        var end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && activity.viewModel.uiState.value == PushSettingUiState.EMPTY) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        val texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("速報", "朝のニュース", "夜のニュース")))
        assertTrue(texts.toString(), StartApp.click(activity.window.decorView, "朝のニュース"))
        end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && stored() == before) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(!before, stored())
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    /** The urgent switch subscribes its push topics (push2.subscribeTopics) or unsubscribes them when turned off. */
    @Test
    @Config(shadows = [TopicRecordingMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
    fun flippingTheUrgentSwitchSubscribesItsTopic() {
        val controller = Robolectric.buildActivity(SettingPushActivity::class.java).setup()
        val activity = controller.get()
        val graph = (activity.application as DmenunewsApp).generatedComponent() as ServiceGraph
        val settings = graph.streamPushSettingUseCaseProvider.get() as SettingsFlowProvider
        fun stored() = runBlocking { settings.buildSettingsFlows().first().pushUrgentEnabled }
        val before = stored()
        var end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && activity.viewModel.uiState.value == PushSettingUiState.EMPTY) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        TopicRecordingMessaging.operations.clear()
        assertTrue(StartApp.click(activity.window.decorView, "速報"))
        end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && TopicRecordingMessaging.operations.isEmpty()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(!before, stored())
        assertEquals(listOf((if (before) "U!" else "S!") + "urgent"), TopicRecordingMessaging.operations.toList())
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}

/** Test host stand-in: FCM's topic calls need Play services; here each call is recorded ("S!topic" / "U!topic") and succeeds. */
@Implements(FirebaseMessaging::class)
class TopicRecordingMessaging {
    @Implementation
    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null).also { operations += "S!$topic" }

    @Implementation
    fun unsubscribeFromTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null).also { operations += "U!$topic" }

    companion object { val operations: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf()) }
}
