/*
 * Produces one value from a WebViewActivity each time invoke() runs. Variant 0 returns
 * resolveUrl(), 1 returns resolveTitle(), and any other number returns resolveScreenName(). The
 * activity is queried on every call, and the result is not cached.
 */
package app.webview;

import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity;

import kotlin.jvm.functions.Function0;

import x30.r_2;

public final class WebViewActivityProvider extends r_2 implements Function0
{
    // selects which activity value invoke() returns
    public final int variant;
    public final WebViewActivity activity;

    public WebViewActivityProvider(WebViewActivity webViewActivity, int i) {
        // The super call receives 0, which matches the zero arguments of invoke().
        super(0);
        this.activity = webViewActivity;
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.resolveUrl();
            case 1:
                return this.activity.resolveTitle();
            default:
                return this.activity.resolveScreenName();
        }
    }
}
