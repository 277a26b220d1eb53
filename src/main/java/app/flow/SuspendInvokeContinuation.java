/*
 * Resume state for LocationRepository.fetchLocation: q saves its input, sets the sign bit of
 * flags, and calls fetchLocation with two null arguments and this object.
 */
package app.flow;

import i30.r_2;

import o30.c_2;

public final class SuspendInvokeContinuation extends c_2 {
    public final LocationRepository delegate;
    public LocationRepository stage;
    public Object input;
    public int flags;

    public SuspendInvokeContinuation(LocationRepository delegate, c_2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object q(Object input) {
        this.input = input;
        // the sign bit marks this continuation as resumed
        this.flags = this.flags | Integer.MIN_VALUE;
        Object result =  delegate.fetchLocation(null, null, this);
        // A COROUTINE_SUSPENDED result goes up unchanged; anything else is wrapped in a new r_2
        // before it is returned.
        if (result == n30.a_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new r_2(result);        }

    }
}
