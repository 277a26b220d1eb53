/*
 * Resets the nurturing font size when the store reports that a reset is required, checking once
 * per call.
 */
package app.tutorial

import app.preferences.DaysSinceTimestampProvider
import kotlinx.coroutines.flow.first

class NurturingFontSizeReset(
    private val nurturingFontSizeRepository: DaysSinceTimestampProvider
) {
    suspend fun resetNurturingFontSizeIfNeeded() {
        // Only the first emitted value is read.
        val daysPassed = nurturingFontSizeRepository.isResetRequired().first()
        if (daysPassed) {
            nurturingFontSizeRepository.resetNurturingFontSize()
        }
    }
}
