/*
 * Continuation that resumes BraviToRepositoryImpl.reloadAd. It keeps the delivered value in
 * result, sets the top bit of resultState, and calls reloadAd(null, this) again. A
 * COROUTINE_SUSPENDED return is passed up unchanged; any other value is wrapped in a Result.
 */
package coroutines;

import app.imageload.MetaData;
import corelib.Result;
import coroutinebase.Continuation;
import coroutineintrinsics.CoroutineSingletons;

public final class ContinuationThree extends Continuation {
    public MetaData context;
    public BraviToRepositoryImpl function;
    public Object result;
    public int spillIndex;
    public int resultState;
    public int state;
    public Throwable exception;
    public final BraviToRepositoryImpl stateMachine;

    public ContinuationThree(BraviToRepositoryImpl fragment, Continuation continuation) {
        super(continuation);
        this.stateMachine = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= 0x80000000;
        // Passing null plus this continuation lets reloadAd pick up its saved fields instead of
        // starting fresh.
        Object objD = this.stateMachine.reloadAd(null, this);
        if (objD == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objD;
        }
        // Completed values are wrapped in Result so callers get the same shape on every finished
        // path.
        return new Result(objD);
    }
}
