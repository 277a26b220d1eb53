package app.di.network

import api.ArticleService
import api.DefaultTabService
import api.ProviderService
import app.continuations.NetworkClients
import app.dispatch2.ConnectionPoolHolder
import app.logging.LogSettings
import android.webkit.CookieManager
import kotlinx.serialization.json.Json
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the HTTP client, the JSON decoder and the Retrofit services that the singleton graph hands out.
 *
 * The API host is read from the system property [BASE_URL_PROPERTY] (set to the local stand-in server on
 * this machine); without it the app's own host [DEFAULT_BASE_URL] is used.
 */
object NetworkModule {

    const val BASE_URL_PROPERTY = "dmenunews.api.base_url"

    const val DEFAULT_BASE_URL = "https://api.newsportal.example/"

    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    /** Unknown keys are skipped rather than failing the decode. */
    fun provideJson(): Json = Json { ignoreUnknownKeys = true }

    /** [interceptors] run first: the graph hands in app.network.NetworkInterceptor (headers, OCSP, error mapping). */
    fun provideOkHttpClient(vararg interceptors: Interceptor): OkHttpClient = OkHttpClient.Builder()
        .apply { interceptors.forEach { addInterceptor(it) } }
        .addInterceptor(LogSettings.settings)
        .connectionPool(ConnectionPoolHolder.connectionPool)
        .cookieJar(webViewCookies)
        .build()

    /**
     * Calls carry the web view's cookies for their URL, so the d-account sign-in's RP cookie reaches the account
     * APIs; a process without a web view cookie store (a plain JVM) sends none.
     */
    private val webViewCookies = object : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            runCatching { CookieManager.getInstance().getCookie(url.toString()) }.getOrNull().orEmpty()
                .split(";").mapNotNull { Cookie.parse(url, it.trim()) }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {}
    }

    fun provideNetworkClients(okHttpClient: OkHttpClient, json: Json): NetworkClients =
        NetworkClients(okHttpClient, json)

    fun provideRetrofit(okHttpClient: OkHttpClient, json: Json, baseUrl: String = baseUrl()): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

    fun provideArticleService(retrofit: Retrofit): ArticleService = retrofit.create(ArticleService::class.java)

    fun provideDefaultTabService(retrofit: Retrofit): DefaultTabService = retrofit.create(DefaultTabService::class.java)

    fun provideProviderService(retrofit: Retrofit): ProviderService = retrofit.create(ProviderService::class.java)
}
