package app.theme

import app.account.ArticleFontSize
import app.analytics2.AnalyticsService
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.flow.StateFlow

/**
 * All slots are static locals defaulting to null, so content outside ThemedContainer reads null
 * and readers must cast what they get.
 */
object ThemeHost {
    /**
     * Static locals recompose the whole provided subtree when a value changes instead of tracking
     * individual readers.
     */
    val localSlotOne = staticCompositionLocalOf<Any?> { null }
    val localSlotTwo = staticCompositionLocalOf<Any?> { null }

    val localSlotThree = staticCompositionLocalOf<Any?> { null }

    val localSlotFour = staticCompositionLocalOf<Any?> { null }

    val localSlotFive = staticCompositionLocalOf<Any?> { null }

    @Composable
    fun ThemedContainer(
        isDark: Boolean = isSystemInDarkTheme(),
        appSession: StateFlow<ArticleFontSize>,
        searchHelper: AnalyticsService,
        content: @Composable () -> Unit,
    ) {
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
            ) {
                content()
            }
        }
    }
}
