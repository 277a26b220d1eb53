/*
 * Builds a Function0 for a click that does one of two things, chosen by kind. For kind 0 it writes
 * a string and false into two MutableValue holders, then calls a Function2 with the paired key and
 * the position. For the other kinds it records a transition event through AnalyticsService and
 * then opens a WebViewActivity for the clicked item's actionUrl. The same six fields hold
 * different types for each kind, and invoke casts them to match. Building an action with a kind
 * that does not fit the stored objects makes those casts fail.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;
import com.ixvano.android.dmenunews.analytics.parameter.WebView2;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SpecialTabShortcutList;
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity;

import app.analytics2.AnalyticsService;
import app.ranking.SpecialTabFlash;
import app.screen.SpecialTabArticleButton;
import app.screen.SpecialTabShortcutButton;
import app.state.MutableValue;
import app.webview.WebViewIntents;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickTrackingAction2 implements Function0 {
    public final int kind;
    /**
     * Holds a Pair for kind 0 and an AnalyticsService for every other kind.
     */
    public final Object data;
    /**
     * For kind 0 this is the second argument handed to the callback. For the other kinds it is
     * zero-based, and it is shifted to a one-based button number.
     */
    public final int position;
    /**
     * Holds a Function2 for kind 0, a SpecialTabFlash for kind 1, and a SpecialTabShortcutList for
     * any other kind.
     */
    public final Object callback;
    /**
     * Holds a MutableValue that receives the pair's second element for kind 0, or a ScreenName for
     * the other kinds.
     */
    public final Object analytics;
    /**
     * Holds a MutableValue that is set to false for kind 0, or the Context used to start the
     * activity for the other kinds.
     */
    public final Object context;

    /**
     * Always builds a kind 0 action.
     */
    public ClickTrackingAction2(Pair pair, Function2 function2, int i, MutableValue mutableValue, MutableValue mutableValue2) {
        this.kind = 0;
        this.data = pair;
        this.callback = function2;
        this.position = i;
        this.analytics = mutableValue;
        this.context = mutableValue2;
    }

    /**
     * The caller chooses kind. It must be 1 when obj is a SpecialTabFlash, and any value other
     * than 0 or 1 when obj is a SpecialTabShortcutList.
     */
    public ClickTrackingAction2(AnalyticsService analyticsService, int i, Object obj, ScreenName screenName, Context context, int kind) {
        this.kind = kind;
        this.data = analyticsService;
        this.position = i;
        this.callback = obj;
        this.analytics = screenName;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Intent createIntent;
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) this.data;
                Function2 function2 = (Function2) this.callback;
                MutableValue mutableValue = (MutableValue) this.analytics;
                MutableValue mutableValue2 = (MutableValue) this.context;
                // Both holders are updated before the callback runs, so the callback already sees
                // the new string and the false flag.
                mutableValue.setValue((String) pair.second);
                mutableValue2.setValue(Boolean.FALSE);
                function2.invoke(pair.first, Integer.valueOf(this.position));
                return Unit.INSTANCE;
            case 1:
                AnalyticsService analyticsService = (AnalyticsService) this.data;
                SpecialTabFlash specialTabFlash = (SpecialTabFlash) this.callback;
                ScreenName screenName = (ScreenName) this.analytics;
                Context context = (Context) this.context;
                // Position 0 is reported as button 1.
                SpecialTabArticleButton specialTabArticleButton = new SpecialTabArticleButton(this.position + 1);
                UserAction$Click userAction$Click = UserAction$Click.INSTANCE;
                CdUrl createThroughDomain = CdUrl.Companion.createThroughDomain(CdUrl.Companion, specialTabFlash.actionUrl);
                // The event is tracked before the activity starts, so the click is recorded even
                // if starting the activity throws.
                analyticsService.track(new EventTransition(screenName, WebView2.INSTANCE, createThroughDomain, specialTabArticleButton, null, null, null, null, null, null, null, userAction$Click, null, 14320));
                createIntent = WebViewIntents.createIntent(WebViewActivity.Companion, context, specialTabFlash.actionUrl, 12);
                // setFlags replaces any flags that createIntent already put on the intent.
                createIntent.setFlags(268435456);
                context.startActivity(createIntent);
                return Unit.INSTANCE;
            default:
                AnalyticsService analyticsService2 = (AnalyticsService) this.data;
                SpecialTabShortcutList specialTabShortcutList = (SpecialTabShortcutList) this.callback;
                ScreenName screenName2 = (ScreenName) this.analytics;
                Context context2 = (Context) this.context;
                // This is the same flow as kind 1, but the URL and button type come from a
                // shortcut list entry.
                SpecialTabShortcutButton specialTabShortcutButton = new SpecialTabShortcutButton(this.position + 1);
                UserAction$Click userAction$Click2 = UserAction$Click.INSTANCE;
                CdUrl.Companion companion2 = CdUrl.Companion;
                String actionUrl2 = specialTabShortcutList.actionUrl;
                CdUrl createThroughDomain2 = CdUrl.Companion.createThroughDomain(companion2, actionUrl2);
                analyticsService2.track(new EventTransition(screenName2, WebView2.INSTANCE, createThroughDomain2, specialTabShortcutButton, null, null, null, null, null, null, null, userAction$Click2, null, 14320));
                createIntent = WebViewIntents.createIntent(WebViewActivity.Companion, context2, actionUrl2, 12);
                createIntent.setFlags(268435456);
                context2.startActivity(createIntent);
                return Unit.INSTANCE;
        }
    }
}
