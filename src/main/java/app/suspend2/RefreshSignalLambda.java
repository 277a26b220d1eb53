/*
 * A two-argument suspend lambda, taking a Collector and a continuation, that sets a state in
 * SettingsCollectorState to 0. Index 0 writes primaryState and any other index writes
 * secondaryState, then returns Unit without suspending. invoke goes through create, which builds a
 * fresh instance bound to the given continuation.
 */
package app.suspend2;

import app.badge.flow.Collector;
import app.coroutine.CoroutineUtils;
import app.coroutine.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshSignalLambda extends SuspendLambda implements Function2 {

    public final int index;

    public final SettingsCollectorState owner;

    public RefreshSignalLambda(SettingsCollectorState owner, kotlin.coroutines.Continuation cont, int index) {
        super(2, cont);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int index = this.index;
        Collector collector = (Collector) a;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) b;
        switch (index) {
            case 0:
                return ((RefreshSignalLambda)create(collector, cont)).invokeSuspend(Unit.INSTANCE);
        }
        return ((RefreshSignalLambda)create(collector, cont)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The value argument is ignored and only owner and index carry over. Index 0 stays 0 and any
     * other index becomes 1, so the chosen state never changes.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
        switch (index) {
            case 0:
                return new RefreshSignalLambda(owner, cont, 0);
        }
        return new RefreshSignalLambda(owner, cont, 1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.index;
        switch (index) {
            case 0: {
                Object label = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Checks the result handed to invokeSuspend before writing any state; invoke
                // always passes Unit here.
                CoroutineUtils.ensureSuccess(result);
                owner.primaryState.setValue(new Integer(0));
                return Unit.INSTANCE;
            }
        }
        Object label = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.ensureSuccess(result);
        owner.secondaryState.setValue(new Integer(0));
        return Unit.INSTANCE;
    }
}
