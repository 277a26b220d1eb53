/*
 * Stores two ints, two booleans and one object across suspensions of shouldShowLoginTutorial,
 * along with resultFlags and the resumed result. q keeps the result, ORs Integer.MIN_VALUE into
 * resultFlags and calls the method again with itself.
 */
package app.tutorial;

import o30.c_2;

// LoginTutorialDisplayChecker.shouldShowLoginTutorial 의 코루틴 상태 보관용.
public final class ScreenRenderContinuation extends c_2 {
    public int savedInt;

    public boolean savedFlag;

    public boolean savedFlag2;

    public Object result;

    public int resultFlags;

    public Object savedValue;

    public int savedInt2;

    public final LoginTutorialDisplayChecker owner;

    public ScreenRenderContinuation(LoginTutorialDisplayChecker owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.shouldShowLoginTutorial(this);
    }
}
