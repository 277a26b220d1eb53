/*
 * Failure state of a campaign load, holding the exception that caused it.
 */
package webview

data class CampaignError(val throwable: Throwable ) : WebViewLoadState() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
