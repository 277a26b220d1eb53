package fortune2

import app.continuation.FortuneDataStoreRepository

/**
 * Holds the repository privately and declares no members of its own.
 */
class FortuneDataStoreReader(private val fortuneDataStoreRepository: FortuneDataStoreRepository)
