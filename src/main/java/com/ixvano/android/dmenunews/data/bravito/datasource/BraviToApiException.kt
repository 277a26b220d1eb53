/*
 * Defines the three failures the BraviTo data source reports: a non-2xx HTTP reply, a successful
 * reply with a null body, and a reply whose status isn't ok. Each one folds its details into the
 * exception message.
 */
package com.ixvano.android.dmenunews.data.bravito.datasource

import com.google.firebase.crashlytics.CustomKeysAndValues

/**
 * Sealed, so a caller catching BraviToApiException can branch over exactly these three cases.
 */
sealed class BraviToApiException(message: String) : Exception(message) {
    class InvalidStatus(
        val status: String?,
        val errorId: String?,
        val errorCause: String?
    ) : BraviToApiException("BraviTo API returned an unsuccessful status: $status $errorId $errorCause") {
        /**
         * Builds Crashlytics custom keys from the three fields, putting an empty string in place
         * of any null one so every key is always set.
         */
        fun toErrorInfo(): CustomKeysAndValues {
            return CustomKeysAndValues.Builder()
                .putString("errorId", errorId ?: "")
                .putString("errorCause", errorCause ?: "")
                .putString("status", status ?: "")
                .build()
        }
    }

    /**
     * A blank message is replaced, so code 500 with message "  " reads "BraviTo API HTTP error
     * (500): No message"; EmptyBody does the same.
     */
    class HttpError(code: Int, rawMessage: String) : BraviToApiException(
        "BraviTo API HTTP error ($code): ${rawMessage.takeIf { it.isNotBlank() } ?: "No message"}"
    )

    class EmptyBody(code: Int, rawMessage: String) : BraviToApiException(
        "BraviTo API returned a successful response but the body was null. Code: $code ${rawMessage.takeIf { it.isNotBlank() } ?: "No message"}"
    )
}
