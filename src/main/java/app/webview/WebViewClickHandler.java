/*
 * Zero-argument callbacks that WebViewContent builds for its two load-error views. Each one reads
 * the URL of the LoadErrorEvent it holds in urlSource. Variants 0 and 2 build an EventTransition
 * analytics event. To do so they call onEvent with the URL and take the previous ScreenName from
 * the d component of the Pair it returns. Variant 1 wraps the URL in AuthResponse, variant 3 (or
 * any other number) wraps it in AuthConfigLoader, and both hand that object to onEvent and return
 * Unit. The two constructors differ only in parameter order.
 */
package app.webview;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl;
import com.ixvano.android.dmenunews.analytics.parameter.OtherScreenError;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.screen.NetworkErrorReload;

public final class WebViewClickHandler implements Function0
{
    // selects which action invoke() performs
    public final int variant;
    public final UrlSource urlSource;
    public final Function1 onEvent;

    public WebViewClickHandler(UrlSource urlSource, Function1 onEvent, int i) {
        this.variant = i;
        this.urlSource = urlSource;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                CdUrl.Companion companion = CdUrl.Companion;
                // urlSource must be a LoadErrorEvent when invoke() runs; any other UrlSource makes
                // this cast throw ClassCastException.
                LoadErrorEvent error = (LoadErrorEvent) this.urlSource;
                String urlString = error.url;
                // A null URL becomes the empty string, so createThroughDomain and onEvent always
                // receive a non-null String.
                if (urlString == null) {
                    urlString = "";
                }
                CdUrl cdUrl = CdUrl.Companion.createThroughDomain(companion, urlString);
                UserAction$Click click = UserAction$Click.INSTANCE;
                String errorUrl = error.url;
                if (errorUrl == null) {
                    errorUrl = "";
                }
                // onEvent must return a Pair here; only its d component is used, and it is cast to
                // ScreenName.
                Pair result = (Pair) this.onEvent.invoke(errorUrl);
                ScreenName previousScreen = (ScreenName) result.d;
                OtherScreenError event = OtherScreenError.INSTANCE;
                NetworkErrorReload networkReload = NetworkErrorReload.INSTANCE;
                return new EventTransition(
                    event, previousScreen, cdUrl, networkReload,
                    null, null, null, null, null, null, null, click, null, 14320
                );
            }
            // Unlike variants 0 and 2, this variant passes error.url to AuthResponse unchanged, so
            // it may be null.
            case 1: {
                LoadErrorEvent error = (LoadErrorEvent) this.urlSource;
                AuthResponse response = new AuthResponse(error.url);
                this.onEvent.invoke(response);
                return Unit.a;
            }
            // Builds the same EventTransition as variant 0; WebViewContent uses this variant for
            // the certificate-error view and variant 0 for the network-error view.
            case 2: {
                CdUrl.Companion companion = CdUrl.Companion;
                LoadErrorEvent error = (LoadErrorEvent) this.urlSource;
                String urlString = error.url;
                if (urlString == null) {
                    urlString = "";
                }
                CdUrl cdUrl = CdUrl.Companion.createThroughDomain(companion, urlString);
                UserAction$Click click = UserAction$Click.INSTANCE;
                String errorUrl = error.url;
                if (errorUrl == null) {
                    errorUrl = "";
                }
                Pair result = (Pair) this.onEvent.invoke(errorUrl);
                ScreenName previousScreen = (ScreenName) result.d;
                OtherScreenError event = OtherScreenError.INSTANCE;
                NetworkErrorReload networkReload = NetworkErrorReload.INSTANCE;
                return new EventTransition(
                    event, previousScreen, cdUrl, networkReload,
                    null, null, null, null, null, null, null, click, null, 14320
                );
            }
            // Reached by variant 3 and by any number outside 0–2.
            default: {
                LoadErrorEvent error = (LoadErrorEvent) this.urlSource;
                AuthConfigLoader loader = new AuthConfigLoader(error.url);
                this.onEvent.invoke(loader);
                return Unit.a;
            }
        }
    }

    /**
     * Same fields as the first constructor; WebViewContent uses this order for variants 1 and 3,
     * passing onNavigate as onEvent.
     */
    public WebViewClickHandler(Function1 onEvent, UrlSource urlSource, int i) {
        this.variant = i;
        this.onEvent = onEvent;
        this.urlSource = urlSource;
    }
}
