/*
 * Keeps the state of one suspended FontSizeTutorialUseCase.execute call. q saves the resumed
 * value, marks resultFlags with the sign bit and calls execute again with this object.
 */
package app.tutorial;

import o30.c_2;

// FontSizeTutorialUseCase.execute 의 코루틴 상태 보관용.
public final class FetchContinuation extends c_2 {
    public int resultFlags;

    public FontSizeTutorialUseCase savedOwner;

    public Object result;

    public final FontSizeTutorialUseCase owner;

    public FetchContinuation(FontSizeTutorialUseCase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
