/*
 * Holds the state of one suspended calculateLoginPromotionDelay call. q saves the resumed value,
 * sets the sign bit of resultFlags and re-enters the method with 0L as its long argument and this
 * object.
 */
package app.tutorial;

import o30.c_2;

// LoginPromotionLaunchTimeUseCase.calculateLoginPromotionDelay 의 코루틴 상태 보관용.
public final class TimerContinuation extends c_2 {
    public int resultFlags;

    public LoginPromotionLaunchTimeUseCase savedOwner;

    public Object result;

    public final LoginPromotionLaunchTimeUseCase owner;

    public TimerContinuation(LoginPromotionLaunchTimeUseCase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.calculateLoginPromotionDelay(0L, this);
    }
}
