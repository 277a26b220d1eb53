package app.usertab

import app.tabs2.CategoryId
import repository.MediaRepository

class LoadMediaUseCase(
    private val mediaRepository: MediaRepository,
) {
    /**
     * Not wrapped in runCatching, so fetchMedia exceptions propagate to the caller.
     */
    suspend fun loadMedia(categoryId: CategoryId) = mediaRepository.fetchMedia(categoryId)
}
