package app.base2

/**
 * Any URL may be null. Equality compares all three.
 */
data class CampaignUrls(

    /**
     * ログイン時のWebView URL
     */
    val webViewUrlLogin: String?,

    /**
     * ログアウト時のWebView URL
     */
    val webViewUrlLogout: String?,

    /**
     * セッション外のWebView URL
     */
    val webViewUrlNotInSession: String?,
)
