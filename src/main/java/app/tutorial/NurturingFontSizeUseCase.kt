package app.tutorial

import app.preferences.DaysSinceTimestampProvider

/**
 * Holds a DaysSinceTimestampProvider.
 */
class NurturingFontSizeUseCase(
    private val nurturingFontSizeRepository: DaysSinceTimestampProvider
) {
    /** The nurturing font-size balloon was shown: the nurture is complete ("nurturing_balloon_complete"). */
    suspend fun markBalloonShown() = nurturingFontSizeRepository.resetNurturingFontSize()
}
