/*
 * Keeps the locals of SimpleAdDisplayLoader.loadAd across a suspension and calls loadAd again with
 * itself when resumed.
 */
package app.advert;

import i30.Result;
import i30.g_2;

import display.keys.AdvertisementCacheKey;

import n30.CoroutineSingletons;

import o30.ContinuationImpl;

import x60.e0_2;

public final class UploadContinuation extends ContinuationImpl {
    public Object data;
    public boolean flag;
    public Object input;
    public int label;
    public final SimpleAdDisplayLoader owner;
    public SimpleAdDisplayLoader previous;
    public AdvertisementCacheKey repository;
    public e0_2 scope;
    public g_2 state;
    public Object value;

    public UploadContinuation(SimpleAdDisplayLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // o30.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Label's sign bit is set to mark a resume; the saved state travels in this object, and
        // the remaining arguments are null or false.
        this.label |= 0x80000000;
        Object outcome = this.owner.loadAd(null, null, false, false, null, this);
        // The suspension marker is returned unchanged; other outcomes are wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
