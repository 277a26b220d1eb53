/*
 * Suspend lambda that reports a screen-view analytics event for a web page. create copies the
 * captured callback, reporter, url and state reader into a new instance bound to the given
 * continuation, and invoke builds one and runs it at once. invokeSuspend reads the current
 * ScreenName from the state reader, passes it to onResult, then sends an EventScreen with that
 * name and a CdUrl made from url.
 */
package webview;

import analytics.event.EventScreen;
import app.analytics2.AnalyticsService;
import app.state.StateReader;

import com.ixvano.android.dmenunews.analytics.parameter.CdUrl;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import errors.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import jobs.SurfaceCallback;

public final class AnalyticsReportSuspend extends SuspendLambda implements Function2 {
    public final AnalyticsService reporter;
    public final StateReader stateFlow;
    public final Function1 onResult;
    public final String url;

    public AnalyticsReportSuspend(Function1 function1, AnalyticsService analyticsService, String str, StateReader stateReader, Continuation continuation) {
        super(2, continuation);
        this.onResult = function1;
        this.reporter = analyticsService;
        this.url = str;
        this.stateFlow = stateReader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so one lambda object can be started many times
        // without sharing run state.
        return ((AnalyticsReportSuspend) create((SurfaceCallback) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsReportSuspend(this.onResult, this.reporter, this.url, this.stateFlow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the callback or the report runs.
        CoroutineUtils.throwOnFailure(obj);
        ScreenName value = (ScreenName) this.stateFlow.getValue();
        // Until a screen name is available, the run ends with neither the callback nor the report.
        if (value == null) {
            return Unit.INSTANCE;
        }
        this.onResult.invoke(value);
        AnalyticsService analyticsService = this.reporter;
        // Only the screen name and the URL parameter are supplied; the other arguments are passed
        // as null or false.
        EventScreen event = new EventScreen(value, CdUrl.Companion.createThroughDomain(CdUrl.Companion, this.url), null, null, null, null, null, false, null, null, null, 32764);
        analyticsService.report(event);
        return Unit.INSTANCE;
    }
}
