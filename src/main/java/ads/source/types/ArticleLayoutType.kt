package ads.source.types

/**
 * The row layout an article is shown in.
 */
enum class ArticleLayoutType {
    LIST,
    TILE_NORMAL,
}
