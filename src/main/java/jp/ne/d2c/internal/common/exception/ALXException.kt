package jp.ne.d2c.internal.common.exception

import errorcode.ErrorCode
import errorcode.GeneralErrorCode

/**
 * ALX 共通例外
 *
 * @property code エラーコード
 * @property message メッセージ
 * @property cause 発生した例外
 * @constructor カスタマイズされた例外を生成
 */
open class ALXException(code: ErrorCode = GeneralErrorCode.DEFAULT, message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause) {

    /** エラーコード */
    val code = code
}
