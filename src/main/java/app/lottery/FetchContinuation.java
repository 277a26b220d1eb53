/*
 * Holds the saved result and label of a suspended getLotteryUrl call: q stores the incoming value,
 * sets the top bit of label and calls fetcher.getLotteryUrl again with this object.
 */
package app.lottery;

public final class FetchContinuation extends o30.c_2 {
    
    public final LotteryUnreadChecker fetcher;

    public Object result;
    public int label;

    public FetchContinuation(LotteryUnreadChecker lotteryUnreadChecker, o30.c_2 continuation) {
        super(continuation);
        this.fetcher = lotteryUnreadChecker;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Flag the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return fetcher.getLotteryUrl(this);
    }
}
