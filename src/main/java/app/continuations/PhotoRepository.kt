/*
 * Loads the media for one category, turning each row's first data entry into a Media with at most
 * one 1:1 photo. Any failure comes back as a failed Result.
 */
package app.continuations

import api.ProviderService
import app.photo.PhotoItemMapper
import app.ranking.Media
import app.tabs2.PhotoAspectRatio
import app.tabs2.CategoryId
import app.tabs2.MediaId
import repository.MediaRepository

class PhotoRepository(
    private val mediaApi: ProviderService,
    private val photoMapper: PhotoItemMapper
) : MediaRepository {
    override suspend fun fetchMedia(categoryId: CategoryId): Result<List<Media>> = kotlin.runCatching {
        val response = mediaApi.fetchProviders(categoryId.id)
        response.rows.map {
            val media = it.data.first()
            // Missing photos are treated as an empty list, so photo ends up null and the call does
            // not fail.
            val medias = photoMapper.collectPhotoItems((media.photos ?: emptyList()), PhotoAspectRatio.RATIO_1_1)
            // A null summary becomes an empty string, and auth is always null.
            Media(
                MediaId(media.id),
                media.title,
                media.summary ?: "",
                photo = medias.firstOrNull(),
                auth = null
            )
        }
    }
}
