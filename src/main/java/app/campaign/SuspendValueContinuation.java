/*
 * Resumes MarketingDataSync.storeMarketingData: q stores the value it receives, sets the sign bit
 * of state, and calls storeMarketingData with null and this object.
 */
package app.campaign;

import i30.r_2;

import o30.c_2;

public final class SuspendValueContinuation extends c_2 {
    public final MarketingDataSync delegate;
    public Object input;
    public int state;

    public SuspendValueContinuation(MarketingDataSync delegate, c_2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object q(Object input) {
        this.input = input;
        // the sign bit marks this continuation as resumed
        this.state = this.state | Integer.MIN_VALUE;
        Object result =  delegate.storeMarketingData(null, this);
        // The COROUTINE_SUSPENDED marker is passed up untouched; any other result is wrapped in a
        // new r_2 first.
        if (result == n30.a_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new r_2(result);        }

    }
}
