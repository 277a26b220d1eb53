package app.bravito

import app.bravito.repository.BraviToRepository
import javax.inject.Inject

class BraviToHolder @Inject constructor(
    private val braviToRepository: BraviToRepository,
) {
    /** The direct ad's image state (the repository's last fetch). */
    operator fun invoke() = braviToRepository.result
}
