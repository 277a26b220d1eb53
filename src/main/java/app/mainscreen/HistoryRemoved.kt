package app.mainscreen

import app.article.storage.BrowsingHistory

/** 기사 읽기 히스토리에서 아티클을 삭제했음을 나타냅니다. */
data class HistoryRemoved(
    val history: BrowsingHistory,
    val index: Int
) : ContentMarker
