package app.timeline

import j30.e_2
import ads.source.types.AlloxOverlay

/**
 * タイムライン記事
 */
data class Article(
    val items: e_2,
    val page: Int,
    val alloxOverlay: AlloxOverlay? // アロックスオーバーレイのコンテンツ
)
