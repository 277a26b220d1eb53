package app.bravito

import app.bravito.repository.BraviToRepository
import javax.inject.Inject

class BraviToHolder @Inject constructor(
    private val braviToRepository: BraviToRepository,
) {

}
