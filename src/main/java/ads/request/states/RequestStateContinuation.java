/*
 * Holds the suspension state for TimelinePagingSource.b, keeping a TimelineCacheKey, a counter and
 * the cached and previous values between steps. q puts the result in input, sets the sign bit of
 * label and re-enters b with this object.
 */
package ads.request.states;

import o30.c_2;

import app.state4.TimelineCacheKey;

public final class RequestStateContinuation extends c_2 {
    public TimelineCacheKey state;
    public int counter;
    public Object input;
    public int label;
    public Object cached;
    public Object previous;
    public final TimelinePagingSource pagingSource;

    public RequestStateContinuation(TimelinePagingSource timelinePagingSource, c_2 continuation) {
        super(continuation);
        this.pagingSource = timelinePagingSource;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.b(null, this);
    }
}
