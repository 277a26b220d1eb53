/*
 * Holds the state of SaveProcessedTabsUseCase.saveProcessedTabs and, when resumed, calls it again
 * with null and itself, returning its result unwrapped.
 */
package app.usertab;

public final class ResumeStepO0 extends o30.c_2 {
    public int state;
    public Object result;
    public final SaveProcessedTabsUseCase owner;

    public ResumeStepO0(SaveProcessedTabsUseCase saveProcessedTabsUseCase, o30.c_2 continuation) {
        super(continuation);
        this.owner = saveProcessedTabsUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the top bit; 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveProcessedTabs(null, this);
    }
}
