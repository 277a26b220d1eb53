/*
 * Keeps the state of one suspended shouldShowLotteryTutorialWithSetting call, including a saved
 * owner and an isEnabled field. q stores the resumed value, sets the sign bit of resultFlags and
 * re-enters the method with this object.
 */
package app.tutorial;

import o30.c_2;

// LotteryTutorialSettingChecker.shouldShowLotteryTutorialWithSetting 의 코루틴 상태 보관용.
public final class DownloadContinuation extends c_2 {
    public Object result;

    public int resultFlags;

    public LotteryTutorialSettingChecker savedOwner;

    public boolean isEnabled;

    public final LotteryTutorialSettingChecker owner;

    public DownloadContinuation(LotteryTutorialSettingChecker owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.shouldShowLotteryTutorialWithSetting(this);
    }
}
