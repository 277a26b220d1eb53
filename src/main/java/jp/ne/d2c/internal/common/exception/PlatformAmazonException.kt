package jp.ne.d2c.internal.common.exception

import errorcode.AmazonErrorCode
import errorcode.PlatformErrorCode

/**
 * Amazon プラットフォーム例外
 *
 * Amazon プラットフォーム関連の例外を扱う
 *
 * @param code エラーコード
 * @param message メッセージ
 * @param cause 発生した例外
 * @constructor カスタマイズされた例外を生成
 */
class PlatformAmazonException(
    code: PlatformErrorCode = AmazonErrorCode(),
    message: String? = null,
    cause: Exception? = null
) : ALXException(code, message, cause)
