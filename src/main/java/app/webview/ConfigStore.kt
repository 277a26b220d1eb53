package app.webview

/**
 * The page shown without error; its url may be null before the first page is loaded. Equal when
 * the urls are equal.
 */
class ConfigStore(
    private val url: String?
) : UrlSource {
    override fun getUrl(): String? = url

    override fun equals(other: Any?): Boolean = this === other || (other is ConfigStore && url == other.url)

    override fun hashCode(): Int = url?.hashCode() ?: 0

    /**
     * Prints "Content" rather than the class name, as the error state prints "Error".
     */
    override fun toString(): String = "Content(url=$url)"
}
