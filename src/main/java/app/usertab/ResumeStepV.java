/*
 * Holds the state of ClearUserTabsUseCase.clearUserTabs and, when resumed, calls it again with
 * itself as the only argument.
 */
package app.usertab;

import i30.r_2;

public final class ResumeStepV extends o30.c_2 {
    public Object input;
    public int state;
    public final ClearUserTabsUseCase owner;

    public ResumeStepV(ClearUserTabsUseCase clearUserTabsUseCase, o30.c_2 continuation) {
        super(continuation);
        this.owner = clearUserTabsUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Sets only the top bit, so 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        Object clearUserTabs = this.owner.clearUserTabs(this);
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        // The suspension marker passes through, and any finished value is wrapped in r_2.
        if (clearUserTabs == suspended) {
            return suspended;
        }
        return new r_2(clearUserTabs);
    }
}
