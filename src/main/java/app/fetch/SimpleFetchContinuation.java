/*
 * Keeps the label and resumed value of a suspended RegionRepository.getPrefectures call, and
 * invokeSuspend re-enters getPrefectures with this object.
 */
package app.fetch;

import core.Result;

import java.io.Serializable;

import intrinsics.CoroutineSingletons;

import coroutines.ContinuationImpl;

// Continuation state for RegionRepository.getPrefectures.
public final class SimpleFetchContinuation extends ContinuationImpl {
    public int label;
    public final RegionRepository owner;
    public Object value;

    public SimpleFetchContinuation(RegionRepository regionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = regionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the sign bit of label before re-entry; the first argument is null, so this object
        // carries the call's state.
        this.label |= 0x80000000;
        Serializable prefectures = this.owner.getPrefectures(null, this);
        return prefectures == CoroutineSingletons.COROUTINE_SUSPENDED ? prefectures : new Result(prefectures);
    }
}
