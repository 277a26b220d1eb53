/*
 * Holds the state for resuming refreshUnreadStatus: q stores the incoming value in result, sets
 * the top bit of label while keeping its low bits, and re-enters checker.refreshUnreadStatus with
 * this object. This class never reads or writes lotteryChecker and state itself.
 */
package app.lottery;

import app.badge.flow.FlowState;

public final class LoadContinuation extends o30.c_2 {
    
    public final LotteryUnreadChecker checker;
    public LotteryUnreadChecker lotteryChecker;
    public FlowState state;
    public Object result;
    public int label;

    public LoadContinuation( LotteryUnreadChecker lotteryUnreadChecker, o30.c_2 continuation) {
        super(continuation);
        this.checker = lotteryUnreadChecker;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Flag the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return checker.refreshUnreadStatus(this);
    }
}
