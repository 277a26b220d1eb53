/*
 * Declares two Retrofit suspend GETs on the articles endpoint. One preloads articles for several
 * categories at once, and the other pages through the timeline of one category named in the path.
 * Both send app version, OS, OS version and cookie id as queries, plus an optional LA-Cookie
 * header. Retrofit leaves out null query and header values, so the nullable layout, follow, topic
 * and apuid arguments are sent only when set.
 */
package api

import com.ixvano.android.dmenunews.data.timeline.article.model.GetTimelineResponse
import com.ixvano.android.dmenunews.data.timeline.article.model.PreloadArticleResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleService {

    /**
     * Each list element becomes its own repeated parameter: ids a and b give
     * category_ids[]=a&category_ids[]=b, and null elements are skipped. With encoded = true
     * Retrofit does not escape these values, so callers must pass them already URL-safe.
     */
    @GET("dmenu/v2/articles")
    suspend fun fetchPreloadArticles(
        @Query(value = "category_ids[]", encoded = true) categoryIds: List<String?>,
        @Query(value = "app_version") appVersion: String,
        @Query(value = "os") os: String,
        @Query(value = "os_version") osVersion: String,
        @Query(value = "cookie_id") cookieId: String,
        @Query(value = "genre_top_layout_type") genreTopLayoutType: String?,
        @Query(value = "timeline_layout_type") timelineLayoutType: String?,
        @Query(value = "topics_ids[]", encoded = true) topicIds: List<String>?,
        @Query(value = "follow_ids[]", encoded = true) followIds: List<String>?,
        @Header("LA-Cookie") laCookie: String?
    ): PreloadArticleResponse

    /**
     * タイムライン（記事一覧）を取得します。
     *
     * @param categoryId タブID
     * @param page ページ番号
     * @param appVersion アプリバージョン
     * @param osVersion OSバージョン
     * @param os OS情報
     * @param cookieId ユーザ情報ID
     * @param genreOrder ジャンル順
     * @param genreTopLayoutType ジャンルトップレイアウトタイプ
     * @param timelineListLayoutType タイムラインレイアウトタイプ
     * @param followIds フォロー情報
     * @param topicsIds トピック情報
     * @param apuid APUID
     */
    @GET("dmenu/v2/articles/{category_id}")
    suspend fun fetchTimelineArticles(
        @Path(value = "category_id") categoryId: String?,
        @Query(value = "page") page: Int,
        @Query(value = "app_version") appVersion: String,
        @Query(value = "os_version") osVersion: String,
        @Query(value = "os") os: String,
        @Query(value = "cookie_id") cookieId: String,
        @Query(value = "genre_order") genreOrder: String?,
        @Query(value = "genre_top_layout_type") genreTopLayoutType: String?,
        @Query(value = "timeline_layout_type") timelineListLayoutType: String?,
        @Query(value = "follow_ids[]", encoded = true) followIds: List<String?>?,
        @Query(value = "topics_ids[]", encoded = true) topicsIds: List<String?>?,
        @Query(value = "apuid") apuid: String?,
        @Header("LA-Cookie") laCookie: String?
    ): GetTimelineResponse
}
