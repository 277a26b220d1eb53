/*
 * Keeps a suspended click-event send alive so it can resume later. The screen parameter, analytics
 * service and event stay in fields across suspension. On resume, invokeSuspend records the result
 * and calls back into the same ClickTrackingViewModel.
 */
package app.analytics4;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import reporting.AnalyticsEvent;

import app.analytics2.AnalyticsService;

/** Continuation state of ClickTrackingViewModel.sendClickEvent. */
public final class AdResolveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClickTrackingViewModel outer;
    public ScreenName parameter;
    public AnalyticsService adapter;
    public AnalyticsEvent response;

    public AdResolveContinuation(ClickTrackingViewModel outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added and the lower bits are kept, so the stored state number
        // survives the re-entry.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the outer instance's sendClickEvent with this as its continuation.
        return this.outer.sendClickEvent(null, null, null, this);
    }
}
