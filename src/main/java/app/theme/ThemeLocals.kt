package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.analytics2.AnalyticsService

/**
 * The theme's locals as the compiled-shape screens read them (`composer.consume(ThemeLocals.colors) as AppColors`):
 * the palette, the typography and the analytics service ThemeHost provides.
 */
object ThemeLocals {
    @JvmField
    val colors: ProvidableCompositionLocal<AppColors> = LocalAppColors

    @JvmField
    val typography: ProvidableCompositionLocal<AppTypography> = LocalAppTypography

    @JvmField
    val logger: ProvidableCompositionLocal<AnalyticsService> = LocalAnalyticsService

    /** The same locals under the other names the screens read them by. */
    @JvmField val COLORS = colors
    @JvmField val LOCAL_COLORS = colors
    @JvmField val LocalColors = colors
    @JvmField val TYPOGRAPHY = typography
    @JvmField val LOCAL_TYPOGRAPHY = typography
    @JvmField val LocalTypography = typography
}
