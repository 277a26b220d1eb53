/*
 * Keeps the state of shouldShowLoginPromotionTutorial across suspensions: two booleans, a saved
 * owner, resultFlags and the resumed result. q writes the result, sets the sign bit while keeping
 * the other flag bits, then re-enters the method with this object.
 */
package app.tutorial;

import o30.c_2;

// LoginPromotionTutorialChecker.shouldShowLoginPromotionTutorial 의 코루틴 상태 보관용.
public final class SettingsContinuation extends c_2 {
    public boolean hasResumed;

    public Object result;

    public int resultFlags;

    public LoginPromotionTutorialChecker savedOwner;

    public boolean savedFlag;

    public final LoginPromotionTutorialChecker owner;

    public SettingsContinuation(LoginPromotionTutorialChecker owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.shouldShowLoginPromotionTutorial(this);
    }
}
