package app.tutorial

import app.preferences.DaysSinceTimestampProvider

/**
 * Holds a DaysSinceTimestampProvider.
 */
class NurturingFontSizeUseCase(
    private val nurturingFontSizeRepository: DaysSinceTimestampProvider
) {
    /** The nurturing font-size balloon was shown: its second view is recorded ("nurturing_font_size_shown"). */
    suspend fun markBalloonShown() = nurturingFontSizeRepository.saveFontSizeSecondViewed()
}
