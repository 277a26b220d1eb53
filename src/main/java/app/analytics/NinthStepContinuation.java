/*
 * Resume holder for AppStartupReporter.ninthStep: q saves its argument in result, sets the sign
 * bit of label, and returns ninthStep's result for this object.
 */
package app.analytics;

public final class NinthStepContinuation extends o30.c_2 {
    public AppStartupReporter delegate;
    public int label;
    public final AppStartupReporter reporter;
    public Object result;

    /**
     * The continuation argument goes only to super.
     */
    public NinthStepContinuation(AppStartupReporter reporter, o30.c_2 continuation) {
        super(continuation);
        this.reporter = reporter;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.ninthStep(this);
    }
}
