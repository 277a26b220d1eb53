/*
 * Holds the state of MediaCategoryUseCase.loadMediaCategories and, when resumed, calls it again
 * with itself as the only argument.
 */
package app.usertab;

import i30.r_2;

public final class ResumeStepJ extends o30.c_2 {
    public int state;
    public Object result;
    public final MediaCategoryUseCase owner;

    public ResumeStepJ(MediaCategoryUseCase mediaCategoryUseCase, o30.c_2 continuation) {
        super(continuation);
        this.owner = mediaCategoryUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the top bit of state while its low bits stay intact; 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        Object loadMediaCategories = this.owner.loadMediaCategories(this);
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        // A suspension is returned unchanged, and any finished value is wrapped in r_2.
        if (loadMediaCategories == suspended) {
            return suspended;
        }
        return new r_2(loadMediaCategories);
    }
}
