package content.model

import query.QueryParams

/**
 * Type-safe ID for freewords, media and regions
 *
 * @param id String ID
 */
data class MatchedKeywordId(override val id: String) : QueryParams()
