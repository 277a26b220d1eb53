package app.continuations

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * Bundles the HTTP client and JSON decoder that fetchers share.
 */
class NetworkClients(val okHttpClient: OkHttpClient, val json: Json)
