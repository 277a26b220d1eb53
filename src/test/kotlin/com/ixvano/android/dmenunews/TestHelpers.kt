package com.ixvano.android.dmenunews

import analytics.event.AnalyticsEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import app.analytics2.AnalyticsService
import com.google.android.gms.internal.measurement.y3_2

/** An analytics service that keeps what the app sends: events, and user properties as "name=value". */
class RecordingAnalytics : AnalyticsService {
    val events = mutableListOf<AnalyticsEvent>()
    val properties = mutableListOf<String>()
    override fun start() = Unit
    override fun trackEvent(event: AnalyticsEvent) { events += event }
    override fun setUserProperty(property: y3_2) { properties += property.userPropertyName() + "=" + property.userPropertyValue() }
    override fun flushPendingEvents() = Unit
    override fun initialize() = Unit
}

/** The first Compose root in the view tree under [view]. */
fun composeRoot(view: View): RootForTest? {
    if (view is RootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
    return null
}

/** The first view under [view] whose tag is [tag]. */
fun findTagged(view: View, tag: String): View? {
    if (view.tag == tag) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findTagged(view.getChildAt(i), tag)?.let { return it }
    return null
}

/** The backend stand-in around each test: started on a free port and named in the app's base-URL setting, then stopped. */
class BackendRule : org.junit.rules.ExternalResource() {
    lateinit var server: stubs.backend.BackendServer

    override fun before() {
        server = stubs.backend.BackendServer(java.nio.file.Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(app.di.network.NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty(app.di.network.NetworkModule.BASE_URL_PROPERTY)
    }
}

/** Idles the main looper in 100 ms steps until [until] holds or 15 s have passed. */
fun waitFor(until: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end && !until()) org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
}
