/*
 * Runtime exception with a placement ID, an optional transaction ID and no cause; toString prints
 * the message or "<empty message>", then both IDs.
 */
package com.ixvano.android.allox.sdk.gam_adapter

 class GAMSdkException(
     @JvmField val placementId: String,
     @JvmField val transactionId: String?,
     message: String?
) : RuntimeException(message, null) {

     override fun toString(): String {
        return (message.isNullOrEmpty().let { if (it) "<empty message>" else message }) +
                "(placementId:$placementId, transactionId:$transactionId)"
    }
}
