package errors

import com.google.android.gms.internal.measurement.h4_2

/**
 * An ad web view's load error, carrying the web view's own description.
 */
class ErrorDetail(private val detail: String) : h4_2() {
    override fun getMessage(): String = detail

    override fun toString(): String = "ErrorDetail(message=$detail)"
}
