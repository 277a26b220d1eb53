/*
 * Fetches the media list of one category, reporting failure inside Result.
 */
package repository

import app.ranking.Media
import app.tabs2.CategoryId

interface MediaRepository {
    suspend fun fetchMedia(categoryId: CategoryId): Result<List<Media>>
}
