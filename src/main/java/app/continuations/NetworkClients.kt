/*
 * Bundles the OkHttp client and Json used by FlashSportsFetcher, and reads a URL's body as text on
 * the IO dispatcher.
 */
package app.continuations

import kotlinx.serialization.json.Json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class NetworkClients(val okHttpClient: OkHttpClient, val json: Json) {
    /** The special tabs' JSON at [url] (remote config premier_12_json_url). */
    suspend fun getSpecialTabs(url: String): String = withContext(Dispatchers.IO) {
        // use closes the response once the body is read.
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
    }
}
