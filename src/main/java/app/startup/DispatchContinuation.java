/*
 * Carries the state of TargetMissionIdUseCase.fetchTargetMissionId across suspensions; q saves the
 * resumed value, flags the label and re-enters that method with this object.
 */
package app.startup;

public final class DispatchContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final TargetMissionIdUseCase useCase;

    public DispatchContinuation(TargetMissionIdUseCase targetMissionIdUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = targetMissionIdUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        // Returned without wrapping, so a suspension marker and a final value both pass straight
        // through.
        return this.useCase.fetchTargetMissionId(this);
    }
}
