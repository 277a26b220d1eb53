/*
 * Suspends to fetch the media category groups, reporting failure inside Result.
 */
package repository

import app.ranking.MediaCategoryGroups

interface MediaCategoryRepository {
    suspend fun fetchMediaList(): Result<MediaCategoryGroups>
}
