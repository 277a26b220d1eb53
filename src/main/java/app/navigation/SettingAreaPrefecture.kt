/*
 * Describes a settings navigation to the prefecture list of one area. The private areaRegionId is
 * still a data class constructor property, so it counts in equals, hashCode, copy and toString.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.region3.AreaRegionsIntents
import app.region3.PrefectureRegionsIntents
import app.screen.PushType

/**
 * 都道府県選択画面への設定遷移を定義するデータクラス。
 */
data class SettingAreaPrefecture(
    private val areaRegionId: String,
    val areaRegionTitle: String,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?,
) : SettingRegionBase() {

    override fun createIntents(context: Context): List<Intent?> {
        // Same two-step order as the city variant: the area screen intent first, then the
        // prefecture screen built from the area id and title.
        return listOf(
            AreaRegionsIntents.createIntent(context),
            PrefectureRegionsIntents.createIntent(
                context,
                areaRegionId,
                areaRegionTitle,
            ),
        )
    }
}
