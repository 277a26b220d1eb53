package push

import news.genre.PushKeyStatus

/**
 * PUSH鍵登録結果クラス。
 *
 * @property result 登録結果ステータス
 * @property dataId データID。
 * @property deviceToken このアプリのデバイストークン。
 * @property registrationId このアプリの登録ID。
 * @property permissionFlag 権限フラグ。
 */
data class RegisterPushKeyResult(
    val result: PushKeyStatus,
    val dataId: String,
    val deviceToken: String?,
    val registrationId: String?,
    val permissionFlag: Boolean
)
