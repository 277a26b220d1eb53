/*
 * Continuation for LaRecommendSender.sendRecommend: invokeSuspend keeps the resumed value in
 * result, sets the sign bit of label, and calls sendRecommend again with null and itself,
 * returning that call's outcome.
 */
package recommend;

import coroutines.ContinuationImpl;

public final class LaRecommendSenderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LaRecommendSender owner;

    public LaRecommendSenderContinuation(LaRecommendSender laRecommendSender, ContinuationImpl continuation) {
        super(continuation);
        owner = laRecommendSender;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        result = param;
        label |= Integer.MIN_VALUE;
        return owner.sendRecommend(null, this);
    }
}
