package app.timeline4

import app.content.CategoryRateRanker

/**
 * Observes changes to the AlreadyReadNews table.
 */
class AlreadyReadNewsObserver(private val repository: CategoryRateRanker) {
    /**
     * Returns the ranker's observeAll stream as is, without filtering or mapping.
     */
    fun observeAlreadyReadNews() = repository.observeAll()

    operator fun invoke() = observeAlreadyReadNews()
}
