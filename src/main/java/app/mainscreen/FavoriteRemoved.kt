package app.mainscreen

import app.article.storage.FavoriteArticle

/** 즐겨찾기에서 아티클을 삭제했음을 나타냅니다. */
data class FavoriteRemoved(
    val article: FavoriteArticle,
    val index: Int
) : ContentMarker
