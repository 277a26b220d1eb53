/*
 * Resumes SaveMyListSettingUseCase.saveSetting, always passing false as its flag: q stores the
 * resumed value, sets the sign bit of label and wraps any result but COROUTINE_SUSPENDED in a new
 * i30.r_2.
 */
package app.sync2;

public final class SyncContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final SaveMyListSettingUseCase useCase;

    public SyncContinuation(SaveMyListSettingUseCase useCase, o30.c_2 completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        result = this.useCase.saveSetting(false, this);
        return result == n30.a_2.COROUTINE_SUSPENDED ? result : new i30.r_2(result);
    }
}
