/*
 * Builds the Intent that opens PrefectureRegionsActivity. It carries the area region ID, wrapped
 * in RegionId under the view model's key, and the title under "area_region_title", the key
 * PrefectureRegionsContent reads.
 */
package app.region3

import android.content.Context
import android.content.Intent
import app.tabs2.RegionId
import com.ixvano.android.dmenunews.ui.feature.region.PrefectureRegionsActivity

/**
 * PrefectureRegionsActivityのIntent生成を担うオブジェクト。
 */
object PrefectureRegionsIntents {

    /**
     * 都道府県地域一覧画面のIntentを生成します。
     *
     * @param context コンテキスト
     * @param areaRegionId 地方ブロックの地域ID
     * @param areaRegionTitle 地方ブロックの名称
     * @return 生成したIntent
     */
    fun createIntent(
        context: Context,
        areaRegionId: String?,
        areaRegionTitle: String
    ): Intent {
        return Intent(context, PrefectureRegionsActivity::class.java).apply {
            // A null areaRegionId is still wrapped and stored, so the extra is present even when
            // no ID is given.
            putExtra(PrefectureRegionViewModel.KEY_AREA_REGION_ID, RegionId(areaRegionId))
            putExtra("area_region_title", areaRegionTitle)
        }
    }
}
