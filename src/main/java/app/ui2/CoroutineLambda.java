/*
 * Suspend block that checks whether the loading indicator's current state is a TerminalState and,
 * if so and either flag is set, calls onSuccess and then onFailure, both with FALSE. invoke builds
 * a fresh instance bound to the given continuation through create and runs its body at once. The
 * body never suspends.
 */
package app.ui2;

import app.loading.LoadingIndicator;
import app.loadstate.TerminalState;

import coroutines.base.Continuation;
import coroutines.impl.SuspendLambda;
import coroutines.intrinsic.CoroutineSingletons;
import coroutines.scope.CoroutineScopeHolder;
import coroutines.util.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoroutineLambda extends SuspendLambda implements Function2 {
    public final LoadingIndicator store;
    public final boolean flagA;
    public final boolean flagB;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public CoroutineLambda(LoadingIndicator store, boolean flagA, boolean flagB, Function1 onSuccess, Function1 onFailure, Continuation completion) {
        // Arity 2 matches the scope-and-continuation shape that invoke receives.
        super(2, completion);
        this.store = store;
        this.flagA = flagA;
        this.flagB = flagB;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineLambda lambda = (CoroutineLambda) create((CoroutineScopeHolder) scope, (Continuation) continuation);
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        Function1 onSuccess = this.onSuccess;
        Function1 onFailure = this.onFailure;
        return new CoroutineLambda(store, flagA, flagB, onSuccess, onFailure, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any state is read.
        CoroutineUtils.throwOnFailure(result);
        Boolean flag = Boolean.FALSE;
        boolean isTerminal = store.getState().value instanceof TerminalState;

        if (isTerminal) {
            // Example: a terminal state with flagA false and flagB true still triggers both
            // callbacks. With both flags false, or with a non-terminal state, neither callback
            // runs.
            boolean needsCallback = flagA || flagB;
            if (needsCallback) {
                onSuccess.invoke(flag);
                onFailure.invoke(flag);
            }
        }
        return Unit.INSTANCE;
    }
}
