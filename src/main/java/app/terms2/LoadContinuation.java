/*
 * Re-enters the static TutorialViewModel.prepareTutorial, passing owner and this object, after
 * saving the value handed to q in input and flagging resumeState.
 */
package app.terms2;

import i30.r_2;

public final class LoadContinuation extends o30.c_2 {
    public int resumeState;
    public Object input;
    public final TutorialViewModel owner;

    public LoadContinuation(TutorialViewModel source, o30.c_2 continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object q(Object data) {
        input = data;
        // The sign bit tells the callee it is being resumed.
        resumeState |= Integer.MIN_VALUE;
        Object invocationResult = TutorialViewModel.prepareTutorial(owner, this);
        Object coroutineResult = n30.a_2.COROUTINE_SUSPENDED;
        // Only the COROUTINE_SUSPENDED marker is returned as is; any other result comes back
        // wrapped in r_2.
        if (invocationResult == coroutineResult) {
            return invocationResult;
        }
        Object wrappedResult = new r_2(invocationResult);
        return wrappedResult;
    }
}
