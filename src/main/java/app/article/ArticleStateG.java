/*
 * Saved frame for MyListRepository.emit: resume keeps the incoming value in result, sets the sign
 * bit of label and calls emit again with a null value and this frame.
 */
package app.article;

import app.mylist.MyListRepository;
import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class ArticleStateG extends ContinuationImpl {
    public int label;
    public final MyListRepository repository;
    public Object result;

    public ArticleStateG(MyListRepository myListRepository, Continuation continuation) {
        super(continuation);
        this.repository = myListRepository;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
