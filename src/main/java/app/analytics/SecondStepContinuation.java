/*
 * Resume holder for AppStartupReporter.secondStep: q stores its argument in result, sets the sign
 * bit of label, and calls secondStep with this object.
 */
package app.analytics;

public final class SecondStepContinuation extends o30.c_2 {
    public AppStartupReporter delegate;
    /**
     * Boolean slot not present in the sibling holders; q leaves it unchanged.
     */
    public boolean flag;
    public int label;
    public final AppStartupReporter reporter;
    public Object result;

    public SecondStepContinuation(AppStartupReporter reporter, o30.c_2 continuation) {
        super(continuation);
        this.reporter = reporter;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.secondStep(this);
    }
}
