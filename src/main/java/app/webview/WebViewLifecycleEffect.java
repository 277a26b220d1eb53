/*
 * Suspend block that applies one y5.n_2 lifecycle event to the WebView. It also sends an
 * EventScreen analytics event on resume when the screen's source is a ConfigStore that is
 * currently visible. n() copies every captured value into a new instance bound to the given
 * continuation, ignoring its first argument. l() builds that copy and runs its q() with Unit, so
 * each launch works on a fresh instance. q() never returns COROUTINE_SUSPENDED and always returns
 * Unit.
 */
package app.webview;

import android.webkit.WebView;

import app.analytics2.AnalyticsService;

import com.ixvano.android.dmenunews.analytics.parameter.CdUrl;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import analytics.event.EventScreen;

import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewLifecycleEffect extends o30.i_2 implements Function2
{
    public final y5.n_2 lifecycleEvent;
    public final WebView webView;
    public final UrlSource urlSource;
    public final AnalyticsService eventSink;
    public final z0_2 webVisible;
    public final z0_2 analyticsParam;
    public final z0_2 urlText;
    public final z0_2 pageName;

    public WebViewLifecycleEffect(y5.n_2 lifecycleEvent, WebView webView, UrlSource urlSource, AnalyticsService eventSink,
                                  z0_2 webVisible, z0_2 analyticsParam,
                                  z0_2 urlText, z0_2 pageName,
                                  m30.a_2 continuation) {
        super(2, continuation);
        this.lifecycleEvent = lifecycleEvent;
        this.webView = webView;
        this.urlSource = urlSource;
        this.eventSink = eventSink;
        this.webVisible = webVisible;
        this.analyticsParam = analyticsParam;
        this.urlText = urlText;
        this.pageName = pageName;
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return ((WebViewLifecycleEffect) n((x60.z_2) coroutineScope,
                (m30.a_2) continuation)).q(Unit.a);
    }

    @Override
    public final m30.a_2 n(Object obj, m30.a_2 continuation) {
        return new WebViewLifecycleEffect(lifecycleEvent, webView, urlSource, eventSink,
                webVisible, analyticsParam, urlText, pageName, continuation);
    }

    @Override
    public final Object q(Object result) {
        n30.a_2 singletons = n30.a_2.COROUTINE_SUSPENDED;
        da.u_2.X(result);

        // The cases test raw ordinals 2, 3 and 5, so the enum's declaration order decides which
        // events match; every other ordinal does nothing.
        int eventIndex = this.lifecycleEvent.ordinal();

        switch (eventIndex) {
            case 2:
                // on resume: sends a screen event when the source is a ConfigStore and the page is shown
                webView.onResume();
                // The event is sent only for ConfigStore sources. webVisible must hold a non-null
                // Boolean, or the unboxing on the next line throws.
                if (urlSource instanceof ConfigStore) {
                    Boolean isVisible = (Boolean) webVisible.getValue();
                    if (isVisible.booleanValue()) {
                        // The screen name, URL text and page title all come from state values at
                        // the time of resume, not from the constructor arguments.
                        ScreenName screenName = (ScreenName) analyticsParam.getValue();
                        String urlWithoutParams = (String) urlText.getValue();
                        CdUrl cdUrl = CdUrl.Companion.createThroughDomain(CdUrl.Companion, urlWithoutParams);
                        String title = (String) pageName.getValue();
                        EventScreen event = new EventScreen(
                            screenName,
                            cdUrl,
                            title,
                            null, null, null, null,
                            false, null, null, null,
                            30708
                        );
                        eventSink.track(event);
                    }
                }
                break;
            case 3:
                webView.onPause();
                break;
            case 5:
                // Destroying the WebView ends its use; any later call on this instance, such as
                // onResume from another effect, would act on a destroyed view.
                webView.destroy();
                break;
            default:
                break;
        }

        return Unit.a;
    }
}
