/*
 * Continuation for PromotionDisplayChecker.getLastDisplayTime: invokeSuspend records the resumed
 * value and re-enters that method with itself, while keywordsInfo, value and state keep data
 * across suspension points.
 */
package app.nurturing;

import com.ixvano.android.dmenunews.domain.remoteconfig.model.NurturingKeywordsInfo;

import continuations.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

public final class NurturingKeywordsSuspend extends ContinuationImpl {
    public NurturingKeywordsInfo keywordsInfo;
    public Object result;
    public int state;
    public Object value;
    public final PromotionDisplayChecker checker;

    public NurturingKeywordsSuspend(PromotionDisplayChecker checker, ContinuationImpl continuation) {
        super(continuation);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend call.
        this.state |= IntCompanionObject.MIN_VALUE;
        // Whatever the call returns, the suspension marker or a final value, goes back to the
        // caller without wrapping.
        return this.checker.getLastDisplayTime(this);
    }
}
