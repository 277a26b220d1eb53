/*
 * Wraps the repository so invoking an instance returns streamFortune's result.
 */
package fortune2

import fortune.FortuneRepository

/**
 * Holds the FortuneRepository privately.
 */
class FortuneRepositoryReader(private val fortuneRepository: FortuneRepository) {
    operator fun invoke() = fortuneRepository.streamFortune()
}
