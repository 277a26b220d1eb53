/*
 * Callback that asks the web view to load again after an error: invoking it sends the view model a
 * RetryEvent when type is 0 and a ReloadEvent for any other type.
 */
package webview;

import webviewevent.ReloadEvent;
import webviewevent.RetryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorEventEmitter implements Function0 {
    public final int type;
    public final WebViewViewModel viewModel;
    public final WebViewError error;
    public final String defaultUrl;

    public ErrorEventEmitter(WebViewViewModel webViewViewModel, WebViewError webViewError, String str, int i) {
        this.type = i;
        this.viewModel = webViewViewModel;
        this.error = webViewError;
        this.defaultUrl = str;
    }

    @Override
    public final Object invoke() {
        String str = this.defaultUrl;
        WebViewError webViewError = this.error;
        WebViewViewModel webViewViewModel = this.viewModel;
        switch (this.type) {
            case 0: {
                String url;
                // The error's own url takes priority and defaultUrl is used only when it is null;
                // for example, an error with a null url and defaultUrl "a" sends RetryEvent("a").
                RetryEvent retryEvent = new RetryEvent((url = webViewError.url) == null ? str : url);
                webViewViewModel.sendEvent(retryEvent);
                return Unit.INSTANCE;
            }
            default: {
                String url;
                // Uses the same url fallback as the retry branch; only the event type differs.
                ReloadEvent reloadEvent = new ReloadEvent((url = webViewError.url) == null ? str : url);
                webViewViewModel.sendEvent(reloadEvent);
                return Unit.INSTANCE;
            }
        }
    }
}
