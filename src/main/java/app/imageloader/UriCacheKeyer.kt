package app.imageloader

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.request.ImageRequest

/**
 * Default [CacheKeyer] implementation for [Uri] data that uses the [Uri.toString] as the cache key.
 * For android.resource URIs the current night mode is appended.
 */
class UriCacheKeyer : CacheKeyer<Uri> {

    override fun buildCacheKey(data: Uri, request: ImageRequest): String {
        // Resource URIs can resolve to different drawables in light and dark mode, so the masked
        // night bits keep both variants in separate cache entries.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${request.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
