package com.ixvano.android.dmenunews

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Runs before each Robolectric test (a Robolectric plugin, named in META-INF/services). Compose's main dispatcher
 * (`AndroidUiDispatcher.Main`) is one per JVM, while Robolectric drops the main looper's queue after each test: a
 * dispatch posted but not yet run when a test ended leaves the dispatcher marked as scheduled, so it never posts
 * again and every later screen in the JVM stays at its first frame. This clears the marks (reflection: the fields are
 * private); what waits in it (e.g. Compose's one global snapshot observer) runs with the next dispatch.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val cls = try {
            Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", false, Thread.currentThread().contextClassLoader)
        } catch (e: ClassNotFoundException) {
            return
        }
        fun field(name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] ?: return
        synchronized(field("lock").get(dispatcher)) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }
}
