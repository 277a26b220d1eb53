package app.news.ui

import app.search.SearchNewsHistory
import content.model.Keyword2

/**
 * One group of words shown on the news search screen: the user's search history or the popular
 * keywords.
 */
internal sealed class SearchKeywordsGroup {
    data class History(val histories: List<SearchNewsHistory>) : SearchKeywordsGroup()

    data class Popular(val keywords: List<Keyword2>) : SearchKeywordsGroup()
}
