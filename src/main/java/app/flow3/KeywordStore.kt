package app.flow3

import app.keyword.FenmetiaSearchRepository

/**
 * Keeps the keyword repository passed at construction as a private field.
 */
class KeywordStore(
    private val keywordRepository: FenmetiaSearchRepository
) {

}
