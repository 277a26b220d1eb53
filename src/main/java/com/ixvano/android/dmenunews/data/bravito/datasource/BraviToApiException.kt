package com.ixvano.android.dmenunews.data.bravito.datasource

import crash.ErrorReport
import report.ErrorReportBuilder

/**
 * Sealed, so a caller catching BraviToApiException can branch over exactly these three cases.
 */
sealed class BraviToApiException(message: String) : Exception(message) {
    class InvalidStatus(
        val status: String?,
        val errorId: String?,
        val errorCause: String?
    ) : BraviToApiException("BraviTo API returned an unsuccessful status: $status $errorId $errorCause") {
        @Suppress("UNCHECKED_CAST")
        fun toErrorInfo(): ErrorReport {
            // Null fields are stored as empty strings, so every report carries errorId, errorCause
            // and status keys.
            val builder = ErrorReportBuilder(7)
            (builder.keyValues as HashMap<String, String>)["errorId"] = errorId ?: ""
            (builder.keyValues as HashMap<String, String>)["errorCause"] = errorCause ?: ""
            (builder.keyValues as HashMap<String, String>)["status"] = status ?: ""
            return ErrorReport(builder)
        }
    }

    /**
     * A blank message becomes "No message", so the text never ends in an empty suffix.
     */
    class HttpError(code: Int, rawMessage: String) : BraviToApiException(
        "BraviTo API HTTP error ($code): ${rawMessage.takeIf { it.isNotBlank() } ?: "No message"}"
    )

    class EmptyBody(code: Int, rawMessage: String) : BraviToApiException(
        "BraviTo API returned a successful response but the body was null. Code: $code ${rawMessage.takeIf { it.isNotBlank() } ?: "No message"}"
    )
}
