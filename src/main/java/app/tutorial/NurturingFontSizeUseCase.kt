package app.tutorial

import app.preferences.DaysSinceTimestampProvider

/**
 * Has no body; it only holds a DaysSinceTimestampProvider.
 */
class NurturingFontSizeUseCase(
    private val nurturingFontSizeRepository: DaysSinceTimestampProvider
)
