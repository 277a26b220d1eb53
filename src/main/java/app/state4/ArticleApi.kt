/*
 * Declares the Retrofit endpoint that fetches article content.
 */
package app.state4

import com.ixvano.android.dmenunews.data.timeline.article.model.GetArticleResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleApi {

    /**
     * Fetches one page of an article by id, sending client details as query parameters. With
     * Retrofit, a null value for a nullable query parameter leaves it out of the URL.
     */
    @GET("dmenu/v2/article/{article_id}")
    suspend fun getArticle(
        @Path("article_id") articleId: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String,
        @Query("os_version") osVersion: String,
        @Query("os") os: String,
        @Query("cookie_id") cookieId: String,
        @Query("color_scheme") colorScheme: String,
        @Query("article_layout_type") articleLayoutType: String?,
        @Query("ad_layout_type") adLayoutType: String?,
        @Query("apuid") apuid: String?,
        @Header("LA-Cookie") laCookie: String,
    ): GetArticleResponse?

}
