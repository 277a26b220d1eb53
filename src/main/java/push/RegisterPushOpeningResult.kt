package push

import news.genre.OpeningResultStatus

/**
 * プッシュ開封登録結果。
 *
 * @property result 登録結果ステータス
 */
data class RegisterPushOpeningResult(
    val result: OpeningResultStatus
)
