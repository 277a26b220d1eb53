/*
 * Carries the state of ReviewDialogUseCase.shouldShowReviewDialog across suspensions; q saves the
 * resumed value, flags the label and re-enters that method, returning its value without wrapping;
 * savedCount starts null.
 */
package app.startup;

public final class CountContinuation extends o30.c_2 {

    public int label;

    public Integer savedCount;

    public Object result;

    public final ReviewDialogUseCase useCase;

    public CountContinuation(ReviewDialogUseCase reviewDialogUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = reviewDialogUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.shouldShowReviewDialog(this);
    }
}
