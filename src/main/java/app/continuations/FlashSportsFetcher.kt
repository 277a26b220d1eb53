/*
 * Downloads a JSON document from the URL given as requestKey over the shared OkHttp client, with
 * the call traced by Firebase Performance. It decodes the document with the shared Json instance,
 * keeps only the flash sports entries marked as special sites, and turns each one into a
 * SpecialTabFlash with tracking parameters added to its link.
 */
package app.continuations

import android.net.Uri
import app.ranking.SpecialTabFlash
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixvano.android.dmenunews.data.timeline.model.GetSpecialTabFlashResponse
import okhttp3.Request

/**
 * 速報アプリのスポーツ特設サイトアイコンを取得する
 */
class FlashSportsFetcher(
    requestKey: String,
    clients: NetworkClients,
) {
    private val requestKey: String = requestKey
    private val clients: NetworkClients = clients

    suspend fun fetch(): List<SpecialTabFlash> {
        val request: Request = Request.Builder()
            .url(requestKey)
            .build()

        val response = FirebasePerfOkHttpClient
            .execute(clients.okHttpClient.newCall(request))

        // A response without a body throws IllegalStateException out of fetch instead of returning
        // an empty list.
        val body = response.body ?: error("response body is null")

        return body.use { responseBody ->
            clients.json.decodeFromString(GetSpecialTabFlashResponse.serializer(), responseBody.string())
                .flashSports
                .filter { it.isSpecialSite }
                .map {
                    // Any query parameters already in args are kept, and the three UTM parameters
                    // are appended after them.
                    val uri = Uri.parse(it.args)
                        .buildUpon()
                        .appendQueryParameter("utm_source", "example_reader")
                        .appendQueryParameter("utm_medium", "owned")
                        .appendQueryParameter("utm_campaign", "news_premier12_flash")
                        .build()
                    SpecialTabFlash(
                        title = it.title,
                        originUrl = uri.toString(),
                        sportsIconUrl = it.sportsIconUrl,
                    )
                }
        }
    }
}
