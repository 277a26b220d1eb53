/*
 * Wraps the repository so invoking an instance returns streamFortuneLink's result.
 */
package fortune2

import fortune.FortuneRepository

/**
 * Holds the FortuneRepository privately.
 */
class FortuneRepositoryProvider(private val fortuneRepository: FortuneRepository) {
    operator fun invoke() = fortuneRepository.streamFortuneLink()
}
