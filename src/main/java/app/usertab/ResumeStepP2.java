/*
 * Holds the state of LoadProcessedTabsUseCase.loadProcessedTabs and, when resumed, calls it again
 * with false, false and itself. The flag and pending fields are not written here.
 */
package app.usertab;

import i30.r_2;

public final class ResumeStepP2 extends o30.c_2 {
    public Object input;
    public int state;
    public final LoadProcessedTabsUseCase owner;
    public boolean flag;
    public Object pending;

    public ResumeStepP2(LoadProcessedTabsUseCase loadProcessedTabsUseCase, o30.c_2 continuation) {
        super(continuation);
        this.owner = loadProcessedTabsUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Only the top bit changes; 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        Object loadProcessedTabs = this.owner.loadProcessedTabs(false, false, this);
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        // A suspension returns unwrapped, and any finished value is wrapped in r_2.
        if (loadProcessedTabs == suspended) {
            return suspended;
        }
        return new r_2(loadProcessedTabs);
    }
}
