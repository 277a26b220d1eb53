/*
 * Resume holder for AppStartupReporter.firstStep: q stores its argument in result, sets the sign
 * bit of label, and calls firstStep with this object.
 */
package app.analytics;

import app.analytics2.AnalyticsService;

public final class FirstStepContinuation extends o30.c_2 {
    public int label;
    public final AppStartupReporter reporter;
    /**
     * q neither reads nor writes tracker.
     */
    public AnalyticsService tracker;
    public Object result;

    public FirstStepContinuation(AppStartupReporter reporter, o30.c_2 continuation) {
        super(continuation);
        this.reporter = reporter;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.firstStep(this);
    }
}
