/*
 * Renders RelativeTimestamp for timestamps given in epoch seconds, inside AppTheme, and reads
 * every text from the semantics tree in order. Each render builds its own activity, so separate
 * calls cannot share composed state. The expected values cover a future time, minutes, hours and
 * the date form; a fourth check shows that zero and negative timestamps add no text.
 */
package app.ui.search

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.ArticleFontSize
import app.theme.AppTheme
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.composeRoot
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RelativeTimestampTest {

    private val analytics = RecordingAnalytics()

    /**
     * Texts are collected depth-first, so they appear in the order the timestamps were composed.
     */
    private fun texts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { texts(it, out) }
    }

    /** Renders one RelativeTimestamp per entry (each in its own Column) under the app theme. */
    private fun render(vararg timestamps: Long): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(isDark = false, fontSize = MutableStateFlow(ArticleFontSize.NORMAL), analyticsService = analytics) {
                // All the timestamps share one Column, so their texts come out one after another.
                Column { timestamps.forEach { RelativeTimestamp(timestamp = it) } }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val out = mutableListOf<String>()
        texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, out)
        return out
    }

    @Test
    fun timelineTimestampsShowElapsedTimeUnderAppTheme() {
        // Timestamps are in seconds; only the formatter below turns them back into milliseconds.
        val now = System.currentTimeMillis() / 1000L
        // Two days back is past the six-hour limit, so this value is shown as a Tokyo date instead
        // of an elapsed time.
        val old = now - 2 * 24 * 3600L
        val tz = TimeZone.getTimeZone("Asia/Tokyo")
        // Formats the old timestamp with a Japanese locale in the Tokyo zone. For example, now −
        // 185 s truncates to "3" "分前", and now − 150 min is 2.5 h, shown as "2" "時間前".
        fun fmt(p: String) = SimpleDateFormat(p, Locale.JAPANESE).apply { timeZone = tz }.format(Date(old * 1000L))
        // Future times read as now; minutes under an hour; hours truncated under six hours; then the Tokyo date.
        assertEquals(
            listOf("たった今", "3", "分前", "2", "時間前", fmt("M/d"), fmt("(E)"), fmt("HH:mm")),
            render(now + 600L, now - 3 * 60L - 5L, now - 150 * 60L, old),
        )
        // Zero or negative timestamps draw nothing.
        assertEquals(emptyList<String>(), render(0L, -5L))
    }
}
