/*
 * Gives every search result kind one id and title.
 */
package content.model

import query.QueryParams

/**
 * キーワード検索結果の一件（ピックアップ、キーワード、メディア、地域、フェンメティア）
 */
abstract class Keyword2 {
    abstract val id: QueryParams
    abstract val title: String
}
