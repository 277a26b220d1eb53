package jp.ne.d2c.allox.sdk.exception

/**
 * ALX SDK例外
 *
 * @property placementId プレースメントID
 * @property transactionId トランザクションID
 * @property message メッセージ
 * @constructor カスタマイズされた例外を生成
 */
class ALXSdkException(placementID: String, transactionId: String?, message: String? = null) :
    RuntimeException(message, null) {

    /** プレースメントID */
    val placementId: String = placementID

    /** トランザクションID */
    val transactionId: String? = transactionId

    /**
     * 例外の文字列表示定義
     *
     * @return 例外の詳細（文字列）
     */
    override fun toString(): String {
        // A null or empty message prints as "<empty message>", and a null transactionId prints as
        // "null".
        return (message?.takeUnless { it.isEmpty() } ?: "<empty message>") +
                "(placementId:" + placementId +
                ", transactionId:" + transactionId + ")"
    }
}
