/*
 * Runs a coroutine body that opens the current link and records the click. invoke builds a copy
 * bound to the given continuation through n and runs q on it. q reads the AuthResultIntent in
 * stateFlow and stops at once if its link URL is empty. Otherwise it starts WebViewActivity with
 * an intent from WebViewIntents.createIntent, then tracks an EventTransition with the current
 * screen name, WebView2, the URL passed through CdUrl.createThroughDomain, ShortcutFortune and
 * UserAction$Click.
 */
package app.dashboard;

import android.content.Context;

import app.analytics2.AnalyticsService;
import app.screen.ShortcutFortune;
import app.webview.WebViewIntents;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;
import com.ixvano.android.dmenunews.analytics.parameter.WebView2;
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity;

import app.state.y2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortcutClickHandler extends o30.i_2 implements Function2 {
    public final j1.z0_2 stateFlow;
    public final k.g_2 context;
    public final AnalyticsService analytics;
    public final y2_2 screenState;

    public ShortcutClickHandler(j1.z0_2 stateFlow, k.g_2 context, AnalyticsService analytics, y2_2 screenState, m30.a_2 continuation) {
        super(2, continuation);
        this.stateFlow = stateFlow;
        this.context = context;
        this.analytics = analytics;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast relies on n returning a new ShortcutClickHandler; the scope argument itself is
        // never read.
        return ((ShortcutClickHandler) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
    }

    @Override
    public final m30.a_2 n(Object obj, m30.a_2 continuation) {
        return new ShortcutClickHandler(this.stateFlow, this.context, this.analytics, this.screenState, continuation);
    }

    @Override
    public final Object q(Object obj) {
        n30.a_2 coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
        da.u_2.X(obj);
        String str = ((AuthResultIntent) this.stateFlow.getValue()).link.url;
        if (str.length() == 0) {
            return Unit.INSTANCE;
        }
        Context context = this.context;
        // A null context skips only the launch; the event below is still tracked.
        if (context != null) {
            context.startActivity(WebViewIntents.createIntent(WebViewActivity.Companion, context, str, 12));
        }
        Object obj2 = EventTransition.Companion;
        this.analytics.track(new EventTransition((ScreenName) this.screenState.getValue(), WebView2.INSTANCE, CdUrl.Companion.createThroughDomain(CdUrl.Companion, str), ShortcutFortune.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14320));
        return Unit.INSTANCE;
    }
}
