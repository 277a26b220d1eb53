/*
 * Holds the state of RemoveUserTabUseCase.removeUserTab and, when resumed, calls it again with a
 * null first argument and itself.
 */
package app.usertab;

import i30.r_2;

public final class ResumeStepQ0 extends o30.c_2 {
    public int state;
    public Object result;
    public final RemoveUserTabUseCase owner;

    public ResumeStepQ0(RemoveUserTabUseCase removeUserTabUseCase, o30.c_2 continuation) {
        super(continuation);
        this.owner = removeUserTabUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the top bit of state; 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        Object removeUserTab = this.owner.removeUserTab(null, this);
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        // The suspension marker passes through, and any other value is wrapped in r_2.
        if (removeUserTab == suspended) {
            return suspended;
        }
        return new r_2(removeUserTab);
    }
}
