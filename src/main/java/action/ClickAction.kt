package action

/**
 * How a banner click opens its landing page: in the browser, or in the SDK's web view activity.
 */
enum class ClickAction {
    BROWSER,
    OVERLAY_WEBVIEW,
}
