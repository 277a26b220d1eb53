package ads.source.types

/**
 * Article detail entity.
 */
data class ArticleDetail(
    val body: ArticleBody,
    val alloxOverlay: AlloxOverlay?,
    val keywords: ArticleKeyword?,
    val cpArticleList: List<ArticleDetail>
)
