/*
 * Keeps the state of one suspended getLotteryLaunchDelayMillis call: resultFlags, a saved owner
 * and the last resumed value. q records that value, sets the sign bit of resultFlags and re-enters
 * the method on owner with 0L and this object.
 */
package app.tutorial;

import o30.c_2;

// PushTutorialLotteryDelayUseCase.getLotteryLaunchDelayMillis 의 코루틴 상태 보관용.
public final class DelayContinuation extends c_2 {
    public int resultFlags;

    public PushTutorialLotteryDelayUseCase savedOwner;

    public Object result;

    public final PushTutorialLotteryDelayUseCase owner;

    public DelayContinuation(PushTutorialLotteryDelayUseCase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.getLotteryLaunchDelayMillis(0L, this);
    }
}
