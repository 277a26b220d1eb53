/*
 * Adapts a plain action into a one-argument suspend function whose only argument is the
 * continuation. The index picks the variant: 0 calls a Function0 and returns its value, and any
 * other index runs a TaskHolder and returns Unit. Each call builds a fresh instance bound to the
 * caller's continuation and runs its body at once, with no suspension point.
 */
package app.suspend2;

import app.coroutine.CoroutineUtils;
import app.coroutine.internal.SuspendLambda;
import app.task.TaskHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActionLambda extends SuspendLambda implements Function1 {

    public final int index;

    public final Object action;

    public ActionLambda(Object action, kotlin.coroutines.Continuation cont, int index) {
        // Arity 1 matches Function1, because the single argument that invoke receives is the
        // continuation.
        super(1, cont);
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object b) {
        int index = this.index;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) b;
        switch (index) {
            case 0:
                // A new instance is made for each call, so each call's continuation is bound to
                // its own instance.
                return new ActionLambda(((Function0)action), cont, 0).invokeSuspend(Unit.INSTANCE);
        }
        return new ActionLambda(((TaskHolder)action), cont, 1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.index;
        Object action = this.action;
        switch (index) {
            case 0: {
                Object label = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.ensureSuccess(result);
                Object label2 = ((Function0)action).invoke();
                return label2;
            }
        }
        Object label = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.ensureSuccess(result);
        TaskHolder.run(((TaskHolder)action));
        return Unit.INSTANCE;
    }
}
