package content.model

import app.tabs2.Photo

/**
 * Media type - represents a media content item (may include photos)
 */
data class Media(
    override val id: MatchedKeywordId,
    val type: String?,
    val action: String,
    val url: String?,
    override val title: String,
    val summary: String?,
    val photos: ArrayList<Photo>
) : Keyword2()
