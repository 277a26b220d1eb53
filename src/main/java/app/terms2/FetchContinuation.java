/*
 * Re-enters TutorialViewModel.updateAcceptTermsVersion with this object, after storing the value
 * handed to q in input and flagging state.
 */
package app.terms2;

import i30.r_2;

public final class FetchContinuation extends o30.c_2 {
    public int state;
    public TutorialViewModel source;
    public Object input;
    public final TutorialViewModel owner;

    public FetchContinuation(TutorialViewModel source, o30.c_2 continuation) {
        super(continuation);
        owner = source;
    }

    @Override
    public final Object q(Object data) {
        input = data;
        // The sign bit tells the callee it is being resumed.
        state |= Integer.MIN_VALUE;
        Object fetchResult = owner.updateAcceptTermsVersion(this);
        // The COROUTINE_SUSPENDED marker goes back unchanged; any other result is wrapped in r_2.
        if (fetchResult == n30.a_2.COROUTINE_SUSPENDED) {
            return fetchResult;
        }
        Object wrappedResult = new r_2(fetchResult);
        return wrappedResult;
    }
}
