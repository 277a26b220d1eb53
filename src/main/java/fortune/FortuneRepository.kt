package fortune

import kotlinx.coroutines.flow.Flow

/**
 * The fortune repository the fortune use cases hold; FortuneRepositoryImpl is the one
 * implementation.
 */
interface FortuneRepository {
    /** The fortune of the stored sign, fetched again whenever the stored sign changes. */
    fun streamFortune(): Flow<FortuneResult>

    /** The page the fortune card opens. */
    fun streamFortuneLink(): Flow<String>
}
