/*
 * Runtime exception whose toString shows the message, or a placeholder when it is empty, followed
 * by placement and transaction IDs.
 */
package jp.ne.d2c.allox.gam_adapter

internal class GAMSdkException(
    val placementId: String,
    val transactionId: String?,
    message: String?,
): RuntimeException(message) {
    override fun toString(): String {
        val m = if (message.isNullOrEmpty()) {
            "<empty message>"
        } else {
            message
        }
        return "$m" +
                "(placementId:$placementId, transactionId:$transactionId)"
    }
}
