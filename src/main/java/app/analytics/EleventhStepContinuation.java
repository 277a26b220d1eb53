/*
 * Resume holder for AppStartupReporter.eleventhStep: q overwrites result with its argument, sets
 * the sign bit of label, and returns whatever eleventhStep returns when given this object.
 */
package app.analytics;

public final class EleventhStepContinuation extends o30.c_2 {
    public AppStartupReporter delegate;
    public int label;
    public final AppStartupReporter reporter;
    /**
     * Replaced on every q call.
     */
    public Object result;

    public EleventhStepContinuation(AppStartupReporter reporter, m30.a_2 continuation) {
        super(continuation);
        this.reporter = reporter;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.eleventhStep(this);
    }
}
