/*
 * Starts two plain activities with the system font scale raised to 1.3 and checks two effects of
 * the callbacks. The scale is back to 1 in each activity's resources, and both activities appear,
 * in start order, in the activity stack the service graph holds.
 */
package com.ixvano.android.dmenunews

import android.app.Activity
import app.activitystack2.ActivityStackHolder
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The process-wide activity callbacks the Application registers act on every activity. */
@RunWith(RobolectricTestRunner::class)
class AppCallbacksTest {

    @Test
    fun textSizeIgnoresSystemFontScaleAndActivitiesAreTracked() {
        // Left alone, a scale of 1.3 would make scaledDensity 1.3 times density.
        RuntimeEnvironment.setFontScale(1.3f)
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()

        val metrics = second.resources.displayMetrics
        @Suppress("DEPRECATION")
        assertEquals(metrics.density, metrics.scaledDensity, 0f)
        assertEquals(1f, second.resources.configuration.fontScale, 0f)

        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        val stack = (app.serviceGraph.activityStackHolder.get() as ActivityStackHolder).activityStackRepository
        // The stack holds references that get() dereferences, and their order is the order the
        // activities were created.
        assertEquals(listOf(first, second), stack.activities.map { it.get() })
    }
}
