/*
 * Resumption frame for FortuneRepositoryImpl.fetchFortune. Besides label and result, it offers
 * public slots for a pending collection, an iterator, the current FortuneResult, a collected
 * collection and a key, which stay on the frame between calls. invokeSuspend re-enters
 * fetchFortune with a null argument and this frame.
 */
package app.continuation;

import java.util.Collection;
import java.util.Iterator;

import fortune.FortuneResult;

public final class CollectionIterateContinuation extends o30.ContinuationImpl {
    public final FortuneRepositoryImpl owner;
    public int label;
    public FortuneRepositoryImpl repository;
    public Collection pending;
    public Iterator iterator;
    public FortuneResult current;
    public Collection collected;
    public String key;
    public Object result;

    public CollectionIterateContinuation(FortuneRepositoryImpl fortuneRepositoryImpl, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = fortuneRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFortune(null, this);
    }
}
