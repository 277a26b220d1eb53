package app.timeline4

import app.content.CategoryRateRanker

/**
 * Wraps one CategoryRateRanker in a holder that exposes it read-only.
 */
class RepositoryHolder(
    val repository: CategoryRateRanker
)
