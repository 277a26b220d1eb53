/*
 * Carries resultFlags, one saved value and the last resumed result for shouldShowTabOrderTutorial.
 * q stores the result, sets only the sign bit of resultFlags and calls that method again on owner
 * with itself.
 */
package app.tutorial;

import o30.c_2;

// TutorialTabOrderDisplayChecker.shouldShowTabOrderTutorial 의 코루틴 상태 보관용.
public final class ListContinuation extends c_2 {
    public int resultFlags;

    public Object savedValue;

    public Object result;

    public final TutorialTabOrderDisplayChecker owner;

    public ListContinuation(TutorialTabOrderDisplayChecker owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.shouldShowTabOrderTutorial(this);
    }
}
