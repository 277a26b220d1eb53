package display.keys

/**
 * The ad slots whose ads info comes from remote config; each reads its own key.
 */
enum class AdsType {
    DETAIL_TILE,
    DETAIL_TOPIC,
    DETAIL_LIST,
    SEARCH_FIELD,
}
