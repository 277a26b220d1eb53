/*
 * Keeps only resultFlags and the resumed result for shouldShowDialog, with no other saved fields.
 * q stores the result, sets the sign bit and calls shouldShowDialog again with this object.
 */
package app.tutorial;

import o30.c_2;

// DAccountLoginDialogCheckUseCase.shouldShowDialog 의 코루틴 상태 보관용.
public final class ValueContinuation extends c_2 {
    public int resultFlags;

    public Object result;

    public final DAccountLoginDialogCheckUseCase owner;

    public ValueContinuation(DAccountLoginDialogCheckUseCase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.shouldShowDialog(this);
    }
}
