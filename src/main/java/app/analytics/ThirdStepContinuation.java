/*
 * Resume holder for AppStartupReporter.thirdStep: q keeps its argument in result, sets the sign
 * bit of label, then hands this object back to thirdStep.
 */
package app.analytics;

public final class ThirdStepContinuation extends o30.c_2 {
    public AppStartupReporter delegate;
    public int label;
    /**
     * Final, so q always re-enters the same reporter.
     */
    public final AppStartupReporter reporter;
    public Object result;

    public ThirdStepContinuation(AppStartupReporter reporter, o30.c_2 continuation) {
        super(continuation);
        this.reporter = reporter;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.thirdStep(this);
    }
}
