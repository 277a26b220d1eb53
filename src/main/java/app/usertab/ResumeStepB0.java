/*
 * Holds the state of CacheClearTask.invoke and, when resumed, calls it again with only itself.
 */
package app.usertab;

import i30.r_2;

public final class ResumeStepB0 extends o30.c_2 {
    public int state;
    public Object result;
    public final CacheClearTask owner;

    public ResumeStepB0(CacheClearTask cacheClearTask, o30.c_2 continuation) {
        super(continuation);
        this.owner = cacheClearTask;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the top bit of state while keeping its low bits; 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        Object clearCache = this.owner.invoke(this);
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        // The suspension marker passes through, and any other value is wrapped in r_2.
        if (clearCache == suspended) {
            return suspended;
        }
        return new r_2(clearCache);
    }
}
