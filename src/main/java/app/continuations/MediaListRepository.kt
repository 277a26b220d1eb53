/*
 * Fetches all providers in one call and splits the response into pickup, genre and region category
 * lists, each built from the first data entry of every row. Any failure becomes a failed Result.
 */
package app.continuations

import api.ProviderService
import app.ranking.GenreCategory
import app.ranking.MediaCategoryGroups
import app.ranking.PickupCategory
import app.ranking.RegionCategory
import app.tabs2.CategoryId
import repository.MediaCategoryRepository

class MediaListRepository(
    private val mediaApi: ProviderService
) : MediaCategoryRepository {

    override suspend fun fetchMediaList(): Result<MediaCategoryGroups> = kotlin.runCatching {
        val response = mediaApi.fetchAllProviders()

        // pickups may be absent from the response, and in that case null is passed to
        // MediaCategoryGroups, not an empty list.
        val pickups = response.pickups?.map { row ->
            row.data.first().let {
                PickupCategory(
                    CategoryId(it.id),
                    it.title,
                )
            }
        }

        val genre = response.category.map { row ->
            row.data.first().let {
                GenreCategory(
                    CategoryId(it.id),
                    it.title,
                )
            }
        }

        // Rows from block become RegionCategory values. An empty data list in any row throws and
        // fails the whole fetch.
        val articleType = response.block.map { row ->
            row.data.first().let {
                RegionCategory(
                    CategoryId(it.id),
                    it.title,
                )
            }
        }
        
        MediaCategoryGroups(
            pickups, genre, articleType
        )
    }
}
