/*
 * Shared helpers for image loading: bitmap config constants, a one-thread dispatcher, MIME lookup
 * from a URL-like string, a per-view request tracker kept in a view tag, asset URI detection and
 * size resolution. The helpers are independent of one another, and the only state they touch is
 * the tag stored on each ImageView.
 */
package app.cache.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import app.request.ViewRequestTracker
import app.support.Size
import app.tasks.DispatcherBuilder
import app.ui.util.PixelSize
import app.ui.util.Precision
import com.ixvano.android.dmenunews.R
import java.io.Closeable

internal val allowedConfigs = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

internal val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

internal val dispatcher = DispatcherBuilder(poolSize = 1).build()

/**
 * Runtime exceptions from close are rethrown so that programming errors still surface. Other
 * exceptions, such as an IOException, are swallowed.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {}
}

/**
 * A null or blank input returns null without a lookup. Any other input is first reduced to its
 * extension, so a full URL can be passed.
 */
internal fun MimeTypeMap.getMimeType(extension: String?): String? {
    return if (extension.isNullOrBlank()) null
    else getMimeTypeFromExtension(extension.fileExtension)
}

private val String.fileExtension: String
    get() {
        var extension = substringBefore('#') // Strip the anchor.
        extension = extension.substringBefore('?') // Strip the query.
        extension = extension.substringAfterLast('/') // Get the last path segment.
        // For example, "dir/photo.jpg?w=2#top" becomes "photo.jpg" and then "jpg". A segment with
        // no dot yields "".
        return extension.substringAfterLast('.', missingDelimiterValue = "")
    }

internal inline val ImageView.requestManager: ViewRequestTracker
    get() {
        // This is a double-checked read. The tag is first read without a lock, then read again
        // under the view's monitor, so concurrent callers get a single tracker. That tracker is
        // registered as the attach-state listener before it is stored.
        return (getTag(R.id.coil_request_manager) as? ViewRequestTracker) ?: synchronized(this) {
            ((getTag(R.id.coil_request_manager) as? ViewRequestTracker)
                ?: ViewRequestTracker().apply {
                    addOnAttachStateChangeListener(this)
                    setTag(R.id.coil_request_manager, this)
                })
        }
    }

internal fun Uri.isAssetUri(): Boolean {
    return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
}

internal fun Size.resolveDimension(precision: Precision): Int {
    // A concrete pixel size wins; otherwise the precision picks the extreme bound.
    if (this is PixelSize) return size
    // Ordinal 0 maps to the smallest Int and ordinal 1 to the largest. Any further Precision
    // constant throws, so adding one requires a new branch here.
    return when (precision.ordinal) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}
