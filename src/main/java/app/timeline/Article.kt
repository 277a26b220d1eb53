package app.timeline

import ads.source.types.AlloxOverlay

/**
 * タイムライン記事
 */
data class Article(
    val items: List<Any>,
    val page: Int,
    val alloxOverlay: AlloxOverlay? // アロックスオーバーレイのコンテンツ
)
