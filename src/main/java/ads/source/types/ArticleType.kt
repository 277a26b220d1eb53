package ads.source.types

/**
 * The kind of timeline an article row comes from, read from its layout id's prefix.
 */
enum class ArticleType {
    NORMAL,
    RANKING,
    TOPICS,
    EDITIONS,
}
