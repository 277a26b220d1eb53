/*
 * Continuation that resumes BraviToRepositoryImpl.loadAd. It stores the delivered value, sets the
 * top bit of resultState, and calls loadAd(null, this) again. A COROUTINE_SUSPENDED return goes
 * back unchanged so the coroutine stays paused; any other value is wrapped in a Result.
 */
package coroutines;

import app.imageload.MetaData;
import corelib.Result;
import coroutinebase.Continuation;
import coroutineintrinsics.CoroutineSingletons;

public final class ContinuationTwo extends Continuation {
    public MetaData context;
    public BraviToRepositoryImpl function;
    public Object result;
    public int spillIndex;
    public int resultState;
    public int state;
    public Throwable exception;
    public final BraviToRepositoryImpl stateMachine;

    public ContinuationTwo(BraviToRepositoryImpl fragment, Continuation continuation) {
        super(continuation);
        this.stateMachine = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= 0x80000000;
        // Passing null plus this continuation lets loadAd continue from its saved fields rather
        // than from the start.
        Object objC = this.stateMachine.loadAd(null, this);
        if (objC == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objC;
        }
        return new Result(objC);
    }
}
