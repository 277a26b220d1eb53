package content.model

/**
 * キーワード検索の種別。ordinal が search_type として送られる（0: すべて、それ以外: 地域のみ）
 */
enum class SearchType {
    ALL,
    REGIONS_ONLY,
}
