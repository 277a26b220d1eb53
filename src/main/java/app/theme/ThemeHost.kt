package app.theme

import android.content.res.Configuration
import app.account.ArticleFontSize
import app.account.ThemeMode
import app.analytics2.AnalyticsService
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.flow.StateFlow
import app.ui.compose.ComposeCalls

/**
 * All slots are static locals defaulting to null, so content outside ThemedContainer reads null
 * and readers must cast what they get.
 */
object ThemeHost {
    /**
     * Static locals recompose the whole provided subtree when a value changes instead of tracking
     * individual readers.
     */
    @JvmField val localSlotOne = staticCompositionLocalOf<Any?> { null }
    @JvmField val localSlotTwo = staticCompositionLocalOf<Any?> { null }

    @JvmField val localSlotThree = staticCompositionLocalOf<Any?> { null }

    @JvmField val localSlotFour = staticCompositionLocalOf<Any?> { null }

    @JvmField val localSlotFive = staticCompositionLocalOf<Any?> { null }

    @Composable
    fun ThemedContainer(
        isDark: Boolean = isSystemInDarkTheme(),
        appSession: StateFlow<ArticleFontSize>,
        searchHelper: AnalyticsService,
        content: @Composable () -> Unit,
    ) {
        // The stored dark mode decides (ThemeMode.current, applied by SettingsObserver at the first screen and by the
        // dark mode screen on a choice); the device's only when the mode follows the system. The screens' isDark
        // stands for the default (compiled callers pass false with it).
        val systemConfiguration = LocalConfiguration.current
        val isDark = ThemeMode.current.isDark(isSystemInDarkTheme())
        // The content's own isSystemInDarkTheme() reads the same mode.
        val configuration = remember(systemConfiguration, isDark) {
            Configuration(systemConfiguration).apply {
                uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    (if (isDark) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO)
            }
        }
        val colors = if (isDark) DarkColorScheme else LightColorScheme
        val text_state = appSession.collectAsState()
        // Re-run whenever the collected settings change.
        LaunchedEffect(text_state.value) {
            // The effect is keyed by equality, so an emission equal to the previous value does not
            // run applyToApp again.
            text_state.value.applyToApp()
        }
        // Light and dark variants are kept for as long as the mode does not change.
        val palette = remember(isDark) { if (isDark) DarkThemePalette() else LightThemePalette() }
        val themeValues = remember(isDark) { if (isDark) DarkThemeValues else LightThemeValues }
        val density = LocalDensity.current
        MaterialTheme(
            colorScheme = colors,
            shapes = ShapeTokens.SmallShapes,
        ) {
            // Colors, palette and values all switch together when isDark changes, because palette
            // and values are keyed on the same flag.
            CompositionLocalProvider(
                localSlotOne provides colors,
                localSlotTwo provides themeValues,
                localSlotThree provides text_state.value,
                localSlotFour provides palette,
                localSlotFive provides searchHelper,
                LocalDensity provides density,
                LocalConfiguration provides configuration,
            ) {
                // The screen's ground and text in the mode's colours, under what the screen draws itself.
                Surface(color = colors.background, contentColor = colors.onBackground) {
                    content()
                }
            }
        }
    }

    /**
     * ThemedContainer as the compiled-shape screens call it (under the names themed, theme and AppTheme): the
     * content is a compiled composable lambda, run on the caller's composer.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun themed(
        isDark: Boolean,
        appSession: StateFlow<ArticleFontSize>,
        searchHelper: AnalyticsService,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) = ComposeCalls.call(composer) { ThemedContainer(isDark, appSession, searchHelper, content as @Composable () -> Unit) }

    @JvmStatic
    fun theme(isDark: Boolean, appSession: StateFlow<ArticleFontSize>, searchHelper: AnalyticsService,
        content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        themed(isDark, appSession, searchHelper, content, composer, changed)

    @JvmStatic
    fun AppTheme(isDark: Boolean, appSession: StateFlow<ArticleFontSize>, searchHelper: AnalyticsService,
        content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        themed(isDark, appSession, searchHelper, content, composer, changed)

    /** The slots under the names the screens read them by: palette (four), typography (two), analytics (five). */
    @JvmField val localColors = localSlotFour
    @JvmField val LocalColors = localSlotFour
    @JvmField val colorsLocal = localSlotFour
    @JvmField val fourSlotFour = localSlotFour
    @JvmField val localTypography = localSlotTwo
    @JvmField val LocalTypography = localSlotTwo
    @JvmField val typographyLocal = localSlotTwo
    @JvmField val twoSlotFour = localSlotTwo
    @JvmField val localAnalytics = localSlotFive
    @JvmField val LocalAnalyticsService = localSlotFive
}
