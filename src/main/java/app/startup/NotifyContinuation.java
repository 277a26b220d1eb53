/*
 * Carries the state of ReviewDialogChecker.shouldShowReviewDialog across suspensions; q saves the
 * resumed value, flags the label and re-enters that method with this object.
 */
package app.startup;

public final class NotifyContinuation extends o30.c_2 {

    public int label;

    public Object result;

    /**
     * A mutable slot, separate from the final checker that q calls; it stays null until assigned.
     */
    public ReviewDialogChecker savedChecker;

    public final ReviewDialogChecker checker;

    public NotifyContinuation(ReviewDialogChecker reviewDialogChecker, o30.c_2 continuation) {
        super(continuation);
        this.checker = reviewDialogChecker;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        Object objShouldShowReviewDialog = this.checker.shouldShowReviewDialog(this);
        // A suspension marker passes through unchanged; a finished value is wrapped in i30.r_2.
        return objShouldShowReviewDialog == n30.a_2.COROUTINE_SUSPENDED ? objShouldShowReviewDialog : new i30.r_2(objShouldShowReviewDialog);
    }
}
