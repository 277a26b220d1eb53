/*
 * Sends the back key into the given WebView's history when there is a page to go back to.
 */
package app.terms;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class BackKeyListener implements View.OnKeyListener {
    public final WebView webView;

    public BackKeyListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            WebView webView = this.webView;
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        // Returns false when the event is not the back-key release or no history is left, so other
        // handlers can take the key.
        return false;
    }
}
