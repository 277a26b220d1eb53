package app.region

import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetCityListResponse
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetPrefectureListResponse
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetRegionListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API interface for retrieving region, prefecture, and city information.
 *
 *
 * ## Endpoints
 * ### 1) Region Information API
 * Returns the list of regions.
 *
 * Example:
 * ```
 * Request:  /dmenu/v2/regions
 * ```
 *
 * ### 2) Prefecture Information API
 * Retrieves the prefectures (都道府県) under a specified region ID.
 *
 * Example:
 * ```
 * Request:  /dmenu/v2/regions/pref/{region_id}
 * ```
 *
 * ### 3) City Information API
 * Returns the cities or municipalities belonging to a specified prefecture ID,
 * one page at a time via the `page` query parameter.
 *
 * Example:
 * ```
 * Request:  /dmenu/v2/regions/city/{prefecture_id}?page=1
 * ```
 *
 */
interface RegionApi {

    // 1) Get all region list
    /**
     * Retrieves the available regions.
     *
     * Example:
     * ```
     * /dmenu/v2/regions
     * ```
     *
     * @return The region list response.
     */
    @GET("dmenu/v2/regions")
    suspend fun getRegionList(): GetRegionListResponse

    // 2) Get all prefectures in a region
    /**
     * Retrieves the prefectures belonging to the specified region ID.
     *
     * Example:
     * ```
     * /dmenu/v2/regions/pref/{region_id}
     * ```
     *
     * @param regionId The region ID whose prefectures should be retrieved.
     * @return The prefecture list response.
     */
    @GET("dmenu/v2/regions/pref/{region_id}")
    suspend fun getPrefectureList(
        @Path("region_id") regionId: String
    ): GetPrefectureListResponse

    // 3) Get all cities in a prefecture (supports paging)
    /**
     * Retrieves the cities belonging to the specified prefecture ID,
     * one page at a time.
     *
     * Example:
     * ```
     * /dmenu/v2/regions/city/{prefecture_id}?page=1
     * ```
     *
     * @param prefectureId The prefecture ID whose cities should be retrieved.
     * @param page Page number to retrieve.
     * @return The city list response for the requested page.
     */
    @GET("dmenu/v2/regions/city/{prefecture_id}")
    suspend fun getCityList(
        @Path("prefecture_id") prefectureId: String,
        @Query("page") page: Int,
    ): GetCityListResponse
}
