/*
 * Fetches the media category list from its repository, letting exceptions propagate uncaught.
 */
package app.usertab

import repository.MediaCategoryRepository

class MediaCategoryUseCase(
    private val mediaCategoryRepository: MediaCategoryRepository,
) {
    suspend fun loadMediaCategories() = mediaCategoryRepository.fetchMediaList()
}
