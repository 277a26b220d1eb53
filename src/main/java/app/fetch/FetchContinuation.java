/*
 * Records where a suspended RegionRepository.getRegions call stopped (label) and the value it was
 * resumed with (value), and hands this same object back to getRegions on resumption.
 */
package app.fetch;

import core.Result;

import java.io.Serializable;

import intrinsics.CoroutineSingletons;

import coroutines.ContinuationImpl;

// Continuation state for RegionRepository.getRegions.
public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object value;
    public final RegionRepository owner;

    public FetchContinuation(RegionRepository regionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = regionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit of label is set before re-entry, and value already holds the resumed
        // result.
        this.label |= 0x80000000;
        Serializable regions = (Serializable) this.owner.getRegions(this);
        // A suspension marker passes straight through; any other outcome is wrapped in Result.
        return regions == CoroutineSingletons.COROUTINE_SUSPENDED ? regions : new Result(regions);
    }
}
