/*
 * Compose content is set in a bare ComponentActivity inside AppTheme, and what the theme provides
 * is captured through composition locals. The semantics tree is then walked to check the text was
 * drawn. ThemeMode.applyToApp changes app-wide state, so the test switches to ON before composing
 * and back to FOLLOW_SYSTEM at the end. The font size comes from a MutableStateFlow that the test
 * changes later to see AppTheme follow it.
 */
package app.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.ArticleFontSize
import app.account.ThemeMode
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.composeRoot
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeHostTest {

    /**
     * The same instance is expected back from slot five, so it is compared by identity.
     */
    private val analytics = RecordingAnalytics()

    /**
     * This collects every Text property in the tree depth first, parents before children, so
     * nested texts are found too.
     */
    private fun texts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { texts(it, out) }
    }

    @Test
    fun screenDrawsWithAppThemeAndAppliesFontSize() {
        val fontSize = MutableStateFlow(ArticleFontSize.LARGE)
        // These are set from inside the composition and read after the looper idles. A null after
        // idling means the content never composed.
        var seen: AppColors? = null
        var seenTypography: AppTypography? = null
        var slotFour: Any? = null
        var slotFive: Any? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The mode is applied before setContent so the first composition already uses dark mode.
        ThemeMode.ON.applyToApp()
        activity.setContent {
            AppTheme(fontSize = fontSize, analyticsService = analytics) {
                seen = LocalAppColors.current
                seenTypography = LocalAppTypography.current
                slotFour = ThemeHost.localSlotFour.current
                slotFive = ThemeHost.localSlotFive.current
                Text("ニュース", color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
            }
        }
        // Idling the main looper runs the pending composition.
        shadowOf(Looper.getMainLooper()).idle()

        val out = mutableListOf<String>()
        // The unmerged tree keeps each node's own text instead of merging it into its parent.
        texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, out)
        assertTrue(out.toString(), "ニュース" in out)
        // The dark mode hands the dark palette to the screen, and the stored font size is applied.
        assertEquals(DarkThemePalette().background, seen!!.background)
        assertEquals(DarkThemeValues.body, seenTypography!!.body)
        assertEquals(ArticleFontSize.LARGE, ArticleFontSize.current)
        // The screens read the palette from slot four and the analytics service from slot five.
        assertTrue(slotFour is AppColors)
        assertTrue(slotFive === analytics)

        // Changing the flow after composition checks that AppTheme keeps collecting it rather than
        // reading it once.
        fontSize.value = ArticleFontSize.XSMALL
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ArticleFontSize.XSMALL, ArticleFontSize.current)
        // This restores the app-wide mode so later tests do not start in dark mode.
        ThemeMode.FOLLOW_SYSTEM.applyToApp()
    }
}
