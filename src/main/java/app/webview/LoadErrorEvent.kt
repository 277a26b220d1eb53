/*
 * Value type that pairs a possibly null URL with a WebViewErrorType and exposes it as a UrlSource.
 * Two instances are equal when both fields are equal.
 */
package app.webview

class LoadErrorEvent(
    private val url: String?,
    val error: WebViewErrorType
) : UrlSource {
    override fun getUrl(): String? = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadErrorEvent) return false

        if (url != other.url) return false
        return error == other.error
    }

    override fun hashCode(): Int {
        // A null URL hashes as 0, so the result is then just error.hashCode().
        var result = url?.hashCode() ?: 0
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(url=${url}, error=${error})"
    }
}
