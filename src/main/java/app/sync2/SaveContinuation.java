/*
 * Drives GetMyListItemUseCase.deleteBrowsingHistory, passing null as its first argument; the
 * resumed value is kept in result before the call.
 */
package app.sync2;

/**
 * Re-enters deleteBrowsingHistory after setting the sign bit of label.
 */
public final class SaveContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final GetMyListItemUseCase useCase;

    public SaveContinuation(GetMyListItemUseCase useCase, o30.c_2 completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        result = this.useCase.deleteBrowsingHistory(null, this);
        // Any other result is wrapped in a new i30.r_2; COROUTINE_SUSPENDED is returned unchanged.
        return result == n30.a_2.COROUTINE_SUSPENDED ? result : new i30.r_2(result);
    }
}
