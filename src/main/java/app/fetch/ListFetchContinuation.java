/*
 * Carries the state of a suspended RegionRepository.getCities call between resumptions: quantity
 * serves as its label and lastValue receives the resumed value, while the other mutable fields are
 * not set here.
 */
package app.fetch;

import core.Result;

import java.util.List;

import intrinsics.CoroutineSingletons;

import coroutines.ContinuationImpl;

// Continuation state for RegionRepository.getCities.
public final class ListFetchContinuation extends ContinuationImpl {
    public Integer count;
    public List filtered;
    public Object lastValue;
    public List list;
    public int quantity;
    public final RegionRepository repository;
    public RegionRepository source;
    public String text;

    public ListFetchContinuation(RegionRepository regionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = regionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastValue = result;
        // Sets the sign bit of quantity, then re-enters getCities with null as its first argument,
        // so this object is all the resumed call receives.
        this.quantity |= 0x80000000;
        Object cities = this.repository.getCities(null, this);
        return cities == CoroutineSingletons.COROUTINE_SUSPENDED ? cities : new Result(cities);
    }
}
