/*
 * Runs as a coroutine that opens the current weather URL in the in-app web view and tracks the
 * click. create copies the captured state, activity, tracker and screen reader into a new instance
 * bound to the given completion, and invoke runs that copy's invokeSuspend with Unit.
 * invokeSuspend never suspends: it reads the URL from the timeline state, starts the web view when
 * an activity is present, then tracks a transition to WebView that carries a CdUrl built from the
 * URL.
 */
package app.dashboard;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction;
import com.ixvano.android.dmenunews.analytics.parameter.WebView;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity;

import app.analytics2.AnalyticsService;

import app.state.MutableValue;
import app.state.StateReader;

import app.webview.WebViewIntents;

import activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.screen.ShortcutWeather;

import coroutines.Continuation;

import continuations.SuspendLambda;

import intrinsics.CoroutineSingletons;

import concurrency.CoroutineScopeHolder;

import support.CoroutineUtils;

public final class OpenWebUrlLambda extends SuspendLambda implements Function2 {
    public final ComponentActivity context;
    public final MutableValue state;
    public final StateReader flow;
    public final AnalyticsService tracker;

    public OpenWebUrlLambda(MutableValue state, ComponentActivity context, AnalyticsService tracker, StateReader flow, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.context = context;
        this.tracker = tracker;
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OpenWebUrlLambda(this.state, this.context, this.tracker, this.flow, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenWebUrlLambda) create((CoroutineScopeHolder) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is read.
        CoroutineUtils.throwOnFailure(result);
        String str = ((TimelineUiState) this.state.getValue()).weatherData.url;
        // An empty URL ends the body here, so no web view is opened and no event is tracked.
        if (str.length() == 0) {
            return Unit.INSTANCE;
        }
        ComponentActivity componentActivity = this.context;
        // A null activity only skips the navigation; the click is still tracked below.
        if (componentActivity != null) {
            componentActivity.startActivity(WebViewIntents.createIntent(WebViewActivity.Companion, componentActivity, str, 12));
        }
        EventTransition.Companion.getClass();
        // The source screen is read from flow when the body runs, after the activity has been
        // started.
        this.tracker.track(new EventTransition((ScreenName) this.flow.getValue(), WebView.INSTANCE, CdUrl.Companion.createThroughDomain(CdUrl.Companion, str), ShortcutWeather.INSTANCE, null, null, null, null, null, null, null, UserAction.Click.INSTANCE, null, 14320));
        return Unit.INSTANCE;
    }
}
