package app.tabs2

/**
 * 写真データ
 *
 * @property id ID
 * @property width 幅
 * @property height 高さ
 * @property url URL
 * @property title タイトル
 */
data class Photo(
    val id: String,
    val width: Int?,
    val height: Int?,
    val url: String,
    val title: String
) {
    /**
     * The id prints wrapped as "PhotoId(id=...)"; the other fields print as usual.
     */
    override fun toString(): String {
        val idText = "PhotoId(id=$id)"
        return "Photo(id=$idText, width=$width, height=$height, url=$url, title=$title)"
    }
}
