package com.ixvano.android.allox.sdk.internal.common.exception

import errors.ErrorDescription as ErrorCode
import errors.UnknownError

/**
 * ALX 共通例外
 *
 * @property code エラーコード
 * @property message メッセージ
 * @property cause 発生した例外
 * @constructor カスタマイズされた例外を生成
 */
open class ALXException(code: ErrorCode = UnknownError.INSTANCE, message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause) {

    /** エラーコード */
    val code = code
}
