/*
 * Holds a loaded drawable with its data source, origin, cache keys, and sampled and placeholder
 * flags. The drawable and data source are exposed through the ImageResult getters. equals and
 * hashCode cover all seven fields, so two results match only when every field does.
 */
package app.request

import android.graphics.drawable.Drawable
import app.sync3.ResultOrigin
import xa.MemoryCacheKey

class DrawableResult(
    private val drawable: Drawable,
    private val dataSource: DataSource,
    val origin: ResultOrigin,
    val memoryCacheKey: MemoryCacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholder: Boolean
) : ImageResult() {

    override fun getDataSource(): DataSource {
        return dataSource
    }

    override fun getDrawable(): Drawable {
        return drawable
    }

    /**
     * There is no identity shortcut, so even the same instance goes through every field
     * comparison.
     */
    override fun equals(other: Any?) = other is DrawableResult &&
            drawable == other.drawable &&
            dataSource == other.dataSource &&
            origin == other.origin &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholder == other.isPlaceholder

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        // Boolean hashCode gives 1231 for true and 1237 for false; null cache keys add 0.
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholder.hashCode()
        return result
    }
}
