package query

/**
 * Base of the keyword ids (PickupKeywordId, MatchedKeywordId): the id string a query is made from.
 */
abstract class QueryParams {
    abstract val id: String
}
