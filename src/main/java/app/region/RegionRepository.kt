/*
 * Declares three suspend region lookups, each returning its list wrapped in a Result.
 */
package app.region

import app.region2.AbstractRegion
import app.region2.AreaRegion
import app.region2.PrefectureRegion

/**
 * 地域情報リポジトリ
 */
interface RegionRepository {

    suspend fun getRegions(): Result<List<AreaRegion>>

    /**
     * The prefecture argument is nullable here and in getPrefectures.
     */
    suspend fun getCities(prefecture: String?): Result<List<AbstractRegion>>

    suspend fun getPrefectures(prefecture: String?): Result<List<PrefectureRegion>>
}
