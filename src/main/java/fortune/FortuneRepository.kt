package fortune

/**
 * The fortune repository the fortune use cases hold; FortuneRepositoryImpl is the one
 * implementation.
 */
interface FortuneRepository
