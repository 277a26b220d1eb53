/*
 * Continuation for LaRecommendListSender.sendRecommendList: invokeSuspend keeps the resumed value
 * in result, sets the sign bit of label, and calls sendRecommendList again with null and itself,
 * returning that call's outcome.
 */
package recommend;

import coroutines.ContinuationImpl;

public final class LaRecommendListSenderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LaRecommendListSender owner;

    public LaRecommendListSenderContinuation(LaRecommendListSender laRecommendListSender, ContinuationImpl continuation) {
        super(continuation);
        owner = laRecommendListSender;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        result = param;
        label |= Integer.MIN_VALUE;
        return owner.sendRecommendList(null, this);
    }
}
