/*
 * Saved frame for MyListRepository.emit: resume stores the incoming value in result, sets the sign
 * bit of label, and returns whatever emit returns when called with null and this frame.
 */
package data.store;

import app.mylist.MyListRepository;
import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class ResumeSuspendState extends ContinuationImpl {
    public final MyListRepository outer;
    public int label;
    public Object result;

    public ResumeSuspendState(MyListRepository repository, Continuation continuation) {
        super(continuation);
        this.outer = repository;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
