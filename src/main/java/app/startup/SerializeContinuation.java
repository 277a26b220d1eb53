/*
 * Carries the state of LaunchCountUseCase.countDataItems across suspensions; q saves the resumed
 * value, flags the label and re-enters countDataItems with this object.
 */
package app.startup;

import java.io.Serializable;

public final class SerializeContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final LaunchCountUseCase useCase;

    public SerializeContinuation(LaunchCountUseCase launchCountUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = launchCountUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        // countDataItems is typed Serializable, but the == test only compares identity, so the
        // suspension marker is still recognised; other values are wrapped in i30.r_2.
        Serializable objCountDataItems = this.useCase.countDataItems(this);
        return objCountDataItems == n30.a_2.COROUTINE_SUSPENDED ? objCountDataItems : new i30.r_2(objCountDataItems);
    }
}
