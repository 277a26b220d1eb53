/*
 * Retrofit interface that fetches the subcategories of one category by GET, sending category_id as
 * a query parameter and suspending until parsed.
 */
package category.api

import com.ixvano.android.dmenunews.data.timeline.category.model.SubTabCategoryResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SubTabCategoryApi {
    @GET("dmenu/v2/categories/subs")
    @Headers("Content-type: application/json")
    suspend fun fetchSubCategories(
        @Query("category_id") categoryId: String,
    ): SubTabCategoryResponse
}
