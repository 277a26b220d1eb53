package app.ranking

import app.tabs2.MediaId
import app.tabs2.Photo

/**
 * A media (content provider): its name, summary, page url and first photo.
 */
data class Media(
    val id: MediaId,
    val name: String,
    val description: String,
    val photo: Photo?,
    val auth: String? = null,
    val url: String = ""
)
