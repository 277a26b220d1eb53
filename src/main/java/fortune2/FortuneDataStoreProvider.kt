package fortune2

import app.continuation.FortuneDataStoreRepository

/**
 * Holds the repository privately and declares no members of its own.
 */
class FortuneDataStoreProvider(private val fortuneDataStoreRepository: FortuneDataStoreRepository)
