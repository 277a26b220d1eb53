/*
 * Describes one image load request: context, bitmap config and color space, size and precision,
 * decoding flags, disk cache key, dispatcher, tags, parameters and three cache policies. Equality
 * and hashing treat it as a value over all fifteen properties, so two requests built from equal
 * inputs compare equal and hash alike.
 */
package app.request

import ab.Precision
import ab.Size
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import q70.CoroutineDispatcher

class ImageRequest(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size,
    val scale: Precision,
    val allowRgb565: Boolean,
    val premultiplied: Boolean,
    val allowHardware: Boolean,
    val diskCacheKey: String?,
    val target: CoroutineDispatcher,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
) {

    /**
     * Tags and Parameters compare by their wrapped maps, so separately built requests with equal
     * tag and parameter maps still count as equal.
     */
    override fun equals(other: Any?) = other is ImageRequest &&
            context == other.context &&
            config == other.config &&
            colorSpace == other.colorSpace &&
            size == other.size &&
            scale == other.scale &&
            allowRgb565 == other.allowRgb565 &&
            premultiplied == other.premultiplied &&
            allowHardware == other.allowHardware &&
            diskCacheKey == other.diskCacheKey &&
            target == other.target &&
            tags == other.tags &&
            parameters == other.parameters &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        // A null colorSpace adds 0, as does a null diskCacheKey further down.
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultiplied.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        // Hashing the inner maps directly gives the same numbers as Tags.hashCode and
        // Parameters.hashCode, which keeps the hash consistent with equals.
        result = 31 * result + tags.tags.hashCode()
        result = 31 * result + parameters.entries.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
