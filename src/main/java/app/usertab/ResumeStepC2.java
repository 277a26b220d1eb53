/*
 * Holds the state of UserTabFetcher.fetchAndSync and, when resumed, calls it again with itself.
 * The result field is not written here.
 */
package app.usertab;

import i30.r_2;

public final class ResumeStepC2 extends o30.c_2 {
    public int state;
    public Object result;
    public Object input;
    public final UserTabFetcher owner;

    public ResumeStepC2(UserTabFetcher userTabFetcher, m30.a_2 continuation) {
        super(continuation);
        this.owner = userTabFetcher;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Only the top bit changes; 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        Object fetchAndSync = this.owner.fetchAndSync(this);
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        // A suspension returns unwrapped, and any finished value is wrapped in r_2.
        if (fetchAndSync == suspended) {
            return suspended;
        }
        return new r_2(fetchAndSync);
    }
}
