/*
 * Holds the state of AdCardLoader.invoke and, when resumed, calls it again with null, 0 and
 * itself. The helper field is not written here.
 */
package app.usertab;

import i30.r_2;

public final class ResumeStepA extends o30.c_2 {
    public Object input;
    public int state;
    public Object result;
    public final AdCardLoader loader;
    public AdCardLoader helper;

    public ResumeStepA(AdCardLoader adCardLoader, m30.a_2 continuation) {
        super(continuation);
        this.loader = adCardLoader;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Sets only the top bit; 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        Object processAd = this.loader.invoke(null, 0, this);
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        // A suspension returns unwrapped, and any finished value is wrapped in r_2.
        if (processAd == suspended) {
            return suspended;
        }
        return new r_2(processAd);
    }
}
