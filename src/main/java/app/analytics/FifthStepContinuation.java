/*
 * Resume holder for AppStartupReporter.fifthStep: q records its argument in result, sets the sign
 * bit of label, and calls fifthStep again.
 */
package app.analytics;

public final class FifthStepContinuation extends o30.c_2 {
    public AppStartupReporter delegate;
    public int label;
    public final AppStartupReporter reporter;
    public Object result;

    public FifthStepContinuation(AppStartupReporter reporter, o30.c_2 continuation) {
        super(continuation);
        this.reporter = reporter;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The first parameter gets null; only this object is passed through.
        return this.reporter.fifthStep(null, this);
    }
}
