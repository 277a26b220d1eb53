/*
 * Continuation that stores the value it is resumed with and calls BraviToRepositoryImpl.start
 * again with itself. Whatever start returns, including a suspended marker, is handed straight back
 * to the caller.
 */
package coroutines;

import coroutinebase.Continuation;

public final class ContinuationOne extends Continuation {
    public BraviToRepositoryImpl function;
    public Object result;
    public Throwable failure;
    public int resultState;
    public int state;
    public int label;
    public final BraviToRepositoryImpl stateMachine;

    public ContinuationOne(BraviToRepositoryImpl fragment, Continuation continuation) {
        super(continuation);
        this.stateMachine = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of resultState is set before start runs again, so the state machine sees
        // this object on re-entry.
        this.resultState |= 0x80000000;
        return this.stateMachine.start(this);
    }
}
