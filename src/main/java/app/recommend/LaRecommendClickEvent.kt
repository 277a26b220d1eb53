package app.recommend

/**
 * おすすめクリックイベント
 *
 * @property callback コールバック
 * @property cryptoAccountId 暗号化されたユーザアカウント
 * @property serviceId サービスID
 * @property contentId おすすめ元コンテンツID
 * @property operateKind 操作種別
 * @property historyParam 履歴パラメータ
 */
data class LaRecommendClickEvent(
    val callback: ((status: LaRecommendStatus) -> Unit)? = null,
    val cryptoAccountId: String,
    val serviceId: String,
    val contentId: String,
    val operateKind: Int = 301,
    val historyParam: RecommendHistoryParam
)
