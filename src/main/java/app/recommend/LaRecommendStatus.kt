package app.recommend

/*
* おすすめ取得結果ステータス
* @property status ステータス
* @property errorId エラーID
* @property errorCause エラー原因
*/
data class LaRecommendStatus(
    val status: ResultStatus,
    val errorId: String?,
    val errorCause: String?
)
