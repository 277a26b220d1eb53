/*
 * Runtime exception that carries a placement ID and an optional transaction ID, and prints the
 * message, or "<empty message>" when null or empty, followed by both IDs.
 */
package com.ixvano.android.allox.sdk.exception

class ALXSdkException(
    @JvmField val placementId: String,
    @JvmField val transactionId: String?,
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    override fun toString(): String {
        return (message.isNullOrEmpty().let { if (it) "<empty message>" else message }) +
                "(placementId:$placementId, transactionId:$transactionId)"
    }
}
