/*
 * Lets page script open URLs: openUrl, exposed through JavascriptInterface, decodes its argument
 * and passes it to UrlOpener.
 */
package app.webview2

import android.content.Context
import android.webkit.JavascriptInterface

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import kotlin.text.Charsets

import app.dispatch6.TaggedDispatcher

import ads.timing.AdDelegate
import ads.timing.UrlOpener

class JsUrlBridge(val context: Context, urlHandler: TaggedDispatcher) {
    val urlHandler: AdDelegate = urlHandler

    @JavascriptInterface
    @Throws(UnsupportedEncodingException::class)
    fun openUrl(url: String) {
        // Decoding uses UTF-8 form rules, so "a%20b" and "a+b" both become "a b".
        val decodedUrl = URLDecoder.decode(url, Charsets.UTF_8.name())
        UrlOpener.openUrlInBrowser(context, decodedUrl, urlHandler)
    }
}
