/*
 * Calling AppTheme(...) picks the function, which forwards every argument to
 * ThemeHost.ThemedContainer. AppTheme.LocalAppColors picks the object of the same name.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import app.account.ArticleFontSize
import app.analytics2.AnalyticsService
import kotlinx.coroutines.flow.StateFlow

/**
 * The screens' theme: ThemeHost.ThemedContainer, which screens call under the name AppTheme.
 */
@Composable
fun AppTheme(
    isDark: Boolean = isSystemInDarkTheme(),
    fontSize: StateFlow<ArticleFontSize>,
    analyticsService: AnalyticsService,
    content: @Composable () -> Unit,
) = ThemeHost.ThemedContainer(isDark, fontSize, analyticsService, content)

object AppTheme {
    // Fully qualified because an unqualified LocalAppColors here would name this property itself
    // and recurse.
    val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = app.theme.LocalAppColors
}
