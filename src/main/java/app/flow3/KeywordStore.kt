package app.flow3

import repository.FreewordSearchRepository as FenmetiaSearchRepository

/**
 * Keeps the keyword repository passed at construction as a private field.
 */
class KeywordStore(
    private val keywordRepository: FenmetiaSearchRepository
) {

}
