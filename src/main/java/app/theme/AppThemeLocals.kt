package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.analytics2.AnalyticsService

/**
 * Typed views of ThemeHost's slots: two holds the typography, four the palette, five the analytics service.
 */
@Suppress("UNCHECKED_CAST")
val LocalAppTypography: ProvidableCompositionLocal<AppTypography> =
    ThemeHost.localSlotTwo as ProvidableCompositionLocal<AppTypography>

@Suppress("UNCHECKED_CAST")
val LocalAppColors: ProvidableCompositionLocal<AppColors> =
    ThemeHost.localSlotFour as ProvidableCompositionLocal<AppColors>

@Suppress("UNCHECKED_CAST")
val LocalAnalyticsService: ProvidableCompositionLocal<AnalyticsService> =
    ThemeHost.localSlotFive as ProvidableCompositionLocal<AnalyticsService>
