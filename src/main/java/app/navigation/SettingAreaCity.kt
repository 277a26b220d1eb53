/*
 * Describes a settings navigation to the city list of one prefecture, carrying the push and
 * event-transition values that SettingRegionBase declares.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.region3.AreaRegionsIntents
import app.region3.CityRegionsIntentFactory
import app.screen.PushType

data class SettingAreaCity(
    private val prefectureRegionId: String,
    val prefectureRegionTitle: String,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?,
) : SettingRegionBase() {

    override fun createIntents(context: Context): List<Intent?> {
        // Builds two intents in a fixed order: the area screen first, then the city screen for the
        // given prefecture id and title.
        return listOf(
            AreaRegionsIntents.createIntent(context),
            CityRegionsIntentFactory.createCityRegionsIntent(
                context,
                prefectureRegionId,
                prefectureRegionTitle,
            ),
        )
    }
}
