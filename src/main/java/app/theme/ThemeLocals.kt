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
}
