package fortune2

import fortune.FortuneRepository

/**
 * Holds the FortuneRepository privately and declares no members of its own.
 */
class FortuneRepositoryReader(private val fortuneRepository: FortuneRepository) {
    operator fun invoke() = fortuneRepository.streamFortune()
}
