/*
 * Holds the suspension state for LocationRetryUseCase.invoke, keeping the use case, an h0_2
 * holder, two ints, a path and a key. Here flags, not a label field, receives the sign bit before
 * invoke is re-entered.
 */
package ads.session.states;

import i30.r_2;

import n30.a_2;

import o30.c_2;

import x30.h0_2;

public final class SessionContinuation extends c_2 {
    public LocationRetryUseCase state;
    public h0_2 holder;
    public int counter;
    public int index;
    public Object input;
    public int flags;
    public String path;
    public String key;
    public final LocationRetryUseCase useCase;

    public SessionContinuation(LocationRetryUseCase locationRetryUseCase, c_2 continuation) {
        super(continuation);
        this.useCase = locationRetryUseCase;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.input = result;
        this.flags |= Integer.MIN_VALUE;
        Object value = this.useCase.invoke(null, null, this);
        // a_2.COROUTINE_SUSPENDED is compared by identity and passed back unchanged. Any other
        // value, null included, is wrapped in a new r_2.
        return value == a_2.COROUTINE_SUSPENDED ? value : new r_2(value);
    }
}
