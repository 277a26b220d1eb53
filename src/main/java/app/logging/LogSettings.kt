package app.logging

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Shared HTTP logging interceptor.
 *
 * Logging is switched off ([HttpLoggingInterceptor.Level.NONE]).
 */
object LogSettings {

    /**
     * Level NONE lets requests pass through without writing any log output.
     */
    val settings: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

}
