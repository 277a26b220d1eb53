package app.screen

/**
 * 関連キーワード 削除ボタン
 *
 * @param number 管理番号
 * @param category カテゴリ
 */
data class RelatedKeywordDeleteWithCategory(val number: Int, val category: String) : AnalyticsEvent() {
    /**
     * Only the first three characters of the number are kept, e.g. 12345 gives "123".
     */
    private val deleteKey: String = "relatedkeyword_keyword_${category}_delete_${number.toString().take(3)}"
    override fun getEventName(): String =
        deleteKey
}
