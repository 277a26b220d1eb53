package app.timeline4

import app.content.EditionsStatusRepository

/**
 * Use-case for editions status operations.
 */
class EditionsStatusUseCase(private val editionsStatusRepository: EditionsStatusRepository) {

    /**
     * The empty companion object lets extension members be declared on the class name.
     */
    companion object
}
