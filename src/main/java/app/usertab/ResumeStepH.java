/*
 * Holds the state of RetryDefaultTabUseCase.loadDefaultTabs and, when resumed, calls it again with
 * itself. The context, helper, attempt and index fields are not written here.
 */
package app.usertab;

import i30.r_2;

public final class ResumeStepH extends o30.c_2 {
    public int state;
    public Object input;
    public x30.h0_2 context;
    public final RetryDefaultTabUseCase owner;
    public RetryDefaultTabUseCase helper;
    public int attempt;
    public int index;

    public ResumeStepH(RetryDefaultTabUseCase retryDefaultTabUseCase, o30.c_2 continuation) {
        super(continuation);
        this.owner = retryDefaultTabUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Only the top bit changes, so 2 becomes -2147483646 and the low bits stay intact.
        this.state |= Integer.MIN_VALUE;
        Object loadDefaultTabs = this.owner.loadDefaultTabs(this);
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        // The suspension marker passes through unwrapped, and any other value is wrapped in r_2.
        if (loadDefaultTabs == suspended) {
            return suspended;
        }
        return new r_2(loadDefaultTabs);
    }
}
