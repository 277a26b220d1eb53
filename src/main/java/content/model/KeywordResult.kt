package content.model

/**
 * キーワード検索結果の1ページ分
 */
data class KeywordResult(
    val contents: List<Keyword2>,
)
