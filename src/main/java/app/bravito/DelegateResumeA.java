/*
 * Holds the suspended state of BraviToRefresher.refreshBraviTo, and on resume calls that method
 * again with itself.
 */
package app.bravito;

public final class DelegateResumeA extends o30.c_2 {
    public int label;
    public BraviToRefresher helper;
    public Object input;
    public final BraviToRefresher owner;

    public DelegateResumeA(BraviToRefresher refresher, o30.c_2 continuation) {
        super(continuation);
        this.owner = refresher;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Only the top bit is set, so a label of 1 becomes -2147483647 and the low bits stay
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshBraviTo(this);
    }
}
