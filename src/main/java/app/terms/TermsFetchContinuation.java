/*
 * Carries the resume state of TermsViewModel.fetchTerms between suspensions and calls that method
 * again when it resumes.
 */
package app.terms;

public final class TermsFetchContinuation extends o30.c_2 {
    public int label;
    public TermsViewModel stateMachine;
    public Object result;
    public final TermsViewModel owner;


    public TermsFetchContinuation(TermsViewModel termsViewModel, o30.c_2 continuation) {
        super(continuation);
        this.owner = termsViewModel;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        // Calls fetchTerms again with this object. A COROUTINE_SUSPENDED outcome is returned
        // unchanged, and any other outcome is wrapped in a new i30.r_2.
        Object outcome = this.owner.fetchTerms(this);
        return outcome == n30.a_2.COROUTINE_SUSPENDED ? outcome : new i30.r_2(outcome);
    }
}
