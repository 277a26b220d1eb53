/*
 * Resumes GetInitialTabUseCase.getInitialTab by storing the resumed value, setting the sign bit of
 * label and calling it again with this object; the reply is returned as is, without wrapping.
 */
package app.sync2;

public final class LoadContinuation extends o30.c_2 {

    public Object result;

    public int label;

    public final GetInitialTabUseCase useCase;

    public LoadContinuation(GetInitialTabUseCase useCase, o30.c_2 completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getInitialTab(this);
    }
}
