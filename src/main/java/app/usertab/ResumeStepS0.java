/*
 * Holds the state of ResetTabsUseCase.resetTabs and, when resumed, calls it again with a null
 * first argument and itself. The helper field is not written here.
 */
package app.usertab;

import i30.r_2;

public final class ResumeStepS0 extends o30.c_2 {
    public int state;
    public Object input;
    public final ResetTabsUseCase owner;
    public ResetTabsUseCase helper;

    public ResumeStepS0(ResetTabsUseCase resetTabsUseCase, o30.c_2 continuation) {
        super(continuation);
        this.owner = resetTabsUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Only the top bit changes; 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        Object resetTabs = this.owner.resetTabs(null, this);
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        // The suspension marker passes through, and any finished value is wrapped in r_2.
        if (resetTabs == suspended) {
            return suspended;
        }
        return new r_2(resetTabs);
    }
}
