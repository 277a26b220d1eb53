/*
 * Resumption frame for RemoteConfigFetchUseCase.fetchAndActivate: it keeps the owner, the resume
 * point in label and the delivered value in result, and re-enters fetchAndActivate with itself
 * when resumed.
 */
package app.callbacks2;

public final class CallbackContinuation extends o30.ContinuationImpl {
    public RemoteConfigFetchUseCase useCase;
    public int label;
    public final RemoteConfigFetchUseCase owner;
    public Object result;

    public CallbackContinuation(RemoteConfigFetchUseCase remoteConfigFetchUseCase, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = remoteConfigFetchUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAndActivate(this);
    }
}
