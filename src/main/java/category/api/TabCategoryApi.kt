/*
 * Retrofit interface that fetches the category list, sending OS, app version and OS version as
 * query parameters; the call suspends until the response is parsed.
 */
package category.api

import com.ixvano.android.dmenunews.data.timeline.category.model.TabCategoryResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface TabCategoryApi {

    @GET("dmenu/v2/categories")
    @Headers("Content-type: application/json")
    suspend fun fetchCategories(
        @Query("os") os: String,
        @Query("app_version") appVersion: String,
        @Query("os_version") osVersion: String
    ): TabCategoryResponse
}
