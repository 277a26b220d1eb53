package app.state3

/**
 * 記事に対する操作の結果
 */
interface ArticleResult
