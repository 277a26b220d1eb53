/*
 * Exposes back() to JavaScript in a WebView through @JavascriptInterface and forwards each call to
 * the constructor's callback as BackAction.INSTANCE. Any exception thrown by the callback is
 * caught, so it does not propagate out of back().
 */
package app.webview;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function1;

public final class JsBridge {

    public final Function1 callback;

    public JsBridge(Function1 function1) {
        this.callback = function1;
    }

    @JavascriptInterface
    public final void back() {
        // The catch reads the exception's text and calls p6.d_2.g with an empty argument array;
        // the error is not rethrown.
        try {
            this.callback.invoke(BackAction.INSTANCE);
        } catch (Exception e11) {
            p6.d_2 logger = q80.a_2.a;
            e11.toString();
            Object[] args = new Object[0];
            logger.getClass();
            p6.d_2.g(args);
        }
    }
}
