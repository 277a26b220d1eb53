package app.terms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity;

import display.AdDisplayId;

import app.state.z0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.text.x_2;

import app.webview.WebViewIntents;

public final class TermsWebViewClient extends WebViewClient {
    public final Function0 onPolicyClick;
    public final boolean isDarkMode;
    public final Context context;
    /**
     * Set to FALSE by onPageStarted, and to TRUE by onPageFinished only when both the WebView and
     * its current URL are non-null.
     */
    public final z0_2 loadingState;
    public final Function1 onUrlChanged;
    public final boolean showBackButton;
    public final z0_2 urlState;


    public TermsWebViewClient(Function0 onPolicyClick, boolean isDarkMode, Context context, z0_2 loadingState, Function1 onUrlChanged, boolean showBackButton, z0_2 urlState) {
        this.onPolicyClick = onPolicyClick;
        this.isDarkMode = isDarkMode;
        this.context = context;
        this.loadingState = loadingState;
        this.onUrlChanged = onUrlChanged;
        this.showBackButton = showBackButton;
        this.urlState = urlState;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        if (webView != null) {
            // Reads the WebView's current URL instead of the url parameter. If the WebView or its
            // URL is null, no state changes, but super still runs.
            String string = webView.getUrl();
            if (string != null) {
                if (StringsKt.A(string, "file:///android_asset/A03-terms/index", false)) {
                    this.onUrlChanged.invoke(Boolean.TRUE);
                } else {
                    this.onUrlChanged.invoke(Boolean.FALSE);
                }
                ScreenName screen = AdDisplayId.screenNameForUrl(string, this.showBackButton);
                this.urlState.setValue(screen);
                this.loadingState.setValue(Boolean.TRUE);
            }
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // Set after super, marking the page as loading until a finish with a readable URL sets it
        // back to TRUE.
        this.loadingState.setValue(Boolean.FALSE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        String string;
        if (webResourceRequest != null) {
            uri = webResourceRequest.getUrl();
            if (uri != null) {
                string = uri.toString();
                // Links leaving the bundled terms pages open in a separate web view screen
                if (string != null && !x_2.o(string, "file:///android_asset/A03-terms", false)) {
                    WebViewIntents companion = WebViewActivity.Companion;
                    // Returning true stops this WebView from loading the URL itself.
                    // context.startActivity receives the intent built from the request URL.
                    Intent intent = WebViewIntents.createIntent(companion, this.context, string, 12);
                    this.context.startActivity(intent);
                    return true;
                }
            }
        }
        // Reading the URL again gives string a value on every path: it is null when the request or
        // its URL is null.
        if (webResourceRequest != null && (uri = webResourceRequest.getUrl()) != null) {
            string = uri.toString();
        } else {
            string = null;
        }
        // Only this exact light URL is caught here. A request for policy-dark.html fails the match
        // and falls through to the default handling without calling onPolicyClick.
        if (string != null && string.equals("file:///android_asset/A03-terms/policy.html")) {
            this.onPolicyClick.invoke();
            if (this.isDarkMode) {
                string = x_2.l(string, "policy.html", "policy-dark.html");
                if (webView != null) {
                    webView.loadUrl(string);
                    return true;
                }
            } else {
                if (webView != null) {
                    webView.loadUrl(string);
                }
            }
            // Returns true even when webView is null, so the policy request never reaches the
            // default loading.
            return true;
        }
        // Other requests inside the terms folder get WebViewClient's default handling, which lets
        // the WebView load them.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
