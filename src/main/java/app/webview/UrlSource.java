/*
 * Supplies a URL that may be null; WebViewContent substitutes an empty string when it is.
 */
package app.webview;

public interface UrlSource {
    String getUrl();
}
