/*
 * Reacts to web view events by keeping the pageLoaded flag current and driving the WebView.
 * Progress events set the flag true only at 100; a commit-visible event forces it true; a finished
 * page runs the script when injectScript is set, passing the flag to the result callback. Retry
 * and reload events start a Credentials coroutine in the view model scope and reload the page;
 * other events are ignored.
 */
package webview;

import android.webkit.WebView;

import actions.ScriptResultCallback;
import app.badge.flow.Collector;
import app.lifecycle.ViewModelScopeUtils;
import app.state.MutableValue;
import app.webview.PageCommitVisibleEvent;
import app.webview.PageFinishedEvent;
import app.webview.ProgressChangedEvent;
import webviewevent.ReloadEvent;
import webviewevent.RetryEvent;
import app.webview.WebViewEvent;

import log.Logger;

import kotlin.Unit;

import coroutines.Continuation;
import jobs.CoroutineBuilders;

public final class WebViewStateCollector implements Collector {
    public final MutableValue pageLoaded;
    public final String script;
    public final boolean injectScript;
    public final WebView webView;
    public final WebViewViewModel viewModel;

    public WebViewStateCollector(MutableValue mutableValue, String str, boolean z, WebView webView, WebViewViewModel webViewViewModel) {
        this.pageLoaded = mutableValue;
        this.script = str;
        this.injectScript = z;
        this.webView = webView;
        this.viewModel = webViewViewModel;
    }

    @Override
    public final Object emit(Object p, Continuation continuation) {
        MutableValue mutableValue = this.pageLoaded;
        String str = this.script;
        WebView webView = this.webView;
        boolean z = false;
        if (((WebViewEvent) p) instanceof ProgressChangedEvent) {
            // For example, progress 80 sets false and 100 sets true, so a lower progress after 100
            // turns the flag false again.
            if (((ProgressChangedEvent) p).newProgress == 100) {
                z = true;
            }
            mutableValue.setValue(z);
        } else if (((WebViewEvent) p) instanceof PageCommitVisibleEvent) {
            // Writes only when the flag is still false, so an already true flag is not set again.
            if (!((Boolean) mutableValue.getValue()).booleanValue()) {
                mutableValue.setValue(Boolean.TRUE);
            }
        } else if (((WebViewEvent) p) instanceof PageFinishedEvent) {
            Logger.logError(new Object[0]);
            if (this.injectScript) {
                // The flag goes to the result callback, which can act on it once the script
                // returns.
                webView.evaluateJavascript(str, new ScriptResultCallback(mutableValue, 1));
            }
        } else if (((WebViewEvent) p) instanceof RetryEvent || ((WebViewEvent) p) instanceof ReloadEvent) {
            WebViewViewModel webViewViewModel = this.viewModel;
            // The coroutine is launched and not awaited, so the reload starts right away without
            // waiting for it.
            CoroutineBuilders.launch(ViewModelScopeUtils.viewModelScope(webViewViewModel), null, null, new Credentials(webViewViewModel, null, 1), 3);
            webView.reload();
        }
        return Unit.INSTANCE;
    }
}
