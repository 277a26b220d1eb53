/*
 * Represents one regional timeline row. The element type of data depends on layout, so a custom
 * serializer decodes it.
 */
package app.timeline.region

import com.ixvano.android.dmenunews.data.timeline.category.region.model.RowSerializer
import kotlinx.serialization.Serializable

/**
 * 地域タイムラインデータ
 *
 * レイアウト種類に応じてクラスが変化するためSerializerクラスで対応する。
 * @property layout レイアウト種類
 */
@Serializable(with = RowSerializer::class)
data class RegionRow(
    val data: List<Any>,
    val layout: String,
) {
    /**
     * Prints the name Row rather than RegionRow.
     */
    override fun toString(): String = "Row(data=$data, layout=$layout)"

    /**
     * Declared empty so extensions can be defined on RegionRow.Companion.
     */
    companion object
}
