/*
 * Holds the resume state for the static TermsViewModel.saveTerms and calls it again with the owner
 * and this object when resumed.
 */
package app.terms;

public final class TermsSaveContinuation extends o30.c_2 {
    public int label;
    public Object result;
    public final TermsViewModel owner;


    public TermsSaveContinuation(TermsViewModel termsViewModel, o30.c_2 continuation) {
        super(continuation);
        this.owner = termsViewModel;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        // A COROUTINE_SUSPENDED outcome is returned unchanged; any other value is wrapped in a new
        // i30.r_2.
        Object outcome = TermsViewModel.saveTerms(this.owner, this);
        return outcome == n30.a_2.COROUTINE_SUSPENDED ? outcome : new i30.r_2(outcome);
    }
}
